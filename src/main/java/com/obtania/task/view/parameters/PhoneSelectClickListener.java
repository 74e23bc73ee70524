/*
 * Opens the SinglePhoneNumber picker from the phone screen for a result, under request code 1.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.view.View;

import com.obtania.util.view.SinglePhoneNumber;

final class PhoneSelectClickListener implements View.OnClickListener {
	private ParametersPhone phone;
	PhoneSelectClickListener(ParametersPhone phone){
		this.phone = phone;
	}

	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		data.setClass(phone, SinglePhoneNumber.class);
		phone.startActivityForResult(data, 1);
	}
}
