/*
 * Launches ParametersPhone with request code 5, so whatever it returns reaches TaskSettings under
 * that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersPhone;

final class PhoneParametersClickListener implements View.OnClickListener {
	private TaskSettings settings;

	PhoneParametersClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersPhone.class);
		settings.startActivityForResult(intent, 5);
	}

}
