/*
 * Saves the numbers currently typed on the SMS screen, then opens the MutiPhoneNumber picker under
 * request code 1. On a RESULT_OK return, ParametersSMS rebuilds the numbers field from the saved
 * list.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obtania.util.view.MutiPhoneNumber;

import java.util.ArrayList;

final class SmsNextClickListener implements View.OnClickListener {
	private ParametersSMS sms;
	SmsNextClickListener(ParametersSMS sms){
		this.sms = sms;
	}

	@Override
	public final void onClick(View v) {
		int i;
		
		String nums = sms.parametersField.getText().toString();
		// Same single-space split as the confirm button.
		String[] num = nums.split(" ");
		
		// Empty pieces are filtered below, so two spaces between numbers add no empty entry.
		if(nums.length() > 0)
		{
			sms.preferences = sms.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = sms.preferences.edit();
			
	    	ArrayList numList = new ArrayList();
	    	for(i = 0; i < num.length; i++)
			{
	    		if(num[i].length() != 0)
	    		{
	    			numList.add(num[i]);
	    		}
			}    		
	    	editor.putString("SHARE_PRE_PARAMETERS", numList.toString());
			editor.commit();
		}
		else
		{
			// An empty field overwrites the key with an empty string, so no earlier list remains
			// saved.
			sms.preferences = sms.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = sms.preferences.edit();
			editor.putString("SHARE_PRE_PARAMETERS", "");
			editor.commit();
		}
		
  		// The picker opens in both branches, only after the commit has written the numbers.
  		Intent data = new Intent();
		data.setClass(sms, MutiPhoneNumber.class);
		sms.startActivityForResult(data, 1);
	}
	
}
