/*
 * Opens the MessageContentSelect picker for a result under request code 2. ParametersSMS reloads
 * the message text when the picker returns RESULT_OK.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.view.View;

final class SmsContentSelectClickListener implements View.OnClickListener {
	private ParametersSMS sms;
	SmsContentSelectClickListener(ParametersSMS sms){
		this.sms = sms;
	}
	
	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		data.setClass(sms, MessageContentSelect.class);
		sms.startActivityForResult(data, 2);
	}
}
