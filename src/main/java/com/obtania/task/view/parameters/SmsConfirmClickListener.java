/*
 * Checks that the SMS screen has both numbers and message text. If so, it saves the numbers as a
 * list string and the text under SHARE_PRE_EXTRA_PARAMETERS, then closes with RESULT_OK. Otherwise
 * a toast reports the form as incomplete.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obtania.R;

import java.util.ArrayList;

final class SmsConfirmClickListener implements View.OnClickListener {
	private ParametersSMS sms;
	SmsConfirmClickListener(ParametersSMS sms){
		this.sms = sms;
	}

	@Override
	public final void onClick(View v) {
		int i;
		
		String nums = sms.parametersField.getText().toString();
		// Numbers are split on single spaces. For input 123, two spaces, 456, the split yields an
		// empty middle piece, which the loop below drops.
		String[] num = nums.split(" ");
		String content = sms.extraField.getText().toString();
		
		// Both fields must be non-empty; the numbers field is checked only for length, not
		// content.
		if(nums.length() > 0 && content.length() > 0)
		{
			sms.preferences = sms.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = sms.preferences.edit();
			
	    	ArrayList numList = new ArrayList();
	    	for(i = 0; i < num.length; i++)
			{
	    		// Skips the empty pieces that repeated spaces produce, so the 123 and 456 input
	    		// saves [123, 456].
	    		if(num[i].length() != 0)
	    		{
	    			numList.add(num[i]);
	    		}
			}    		
	    	// Numbers and text are written in one commit, so both keys change together.
	    	editor.putString("SHARE_PRE_PARAMETERS", numList.toString());
			editor.putString("SHARE_PRE_EXTRA_PARAMETERS",content);
			editor.commit();

			sms.setResult(Activity.RESULT_OK);
			sms.finish();
		}
		else
		{
			Toast.makeText(sms, R.string.parameters_sms_not_complete_toast, Toast.LENGTH_SHORT).show();
		}
	}
}
