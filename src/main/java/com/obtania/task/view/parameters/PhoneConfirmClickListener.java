/*
 * Saves the number typed on the phone screen under SHARE_PRE_PARAMETERS and closes that screen
 * with RESULT_OK. An empty field only shows a toast and keeps the screen open.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obtania.R;

final class PhoneConfirmClickListener implements View.OnClickListener {
	private ParametersPhone phone;
	PhoneConfirmClickListener(ParametersPhone phone){
		this.phone = phone;
	}

	@Override
	public final void onClick(View v) {
		String num = phone.phoneEdit.getText().toString();
		
		// Any non-empty text is accepted as typed, with no format check.
		if(num.length() > 0)
		{
			phone.preferences = phone.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = phone.preferences.edit();
			editor.putString("SHARE_PRE_PARAMETERS",num);
			editor.commit();
			phone.setResult(Activity.RESULT_OK);
			phone.finish();
		}
		else
		{
			Toast.makeText(phone, R.string.parameters_phone_no_number_toast, Toast.LENGTH_LONG).show();
		}
	}
}
