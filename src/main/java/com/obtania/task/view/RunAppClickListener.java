/*
 * Launches ParametersRunApp with request code 1, so its result comes back to TaskSettings under
 * that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersRunApp;

final class RunAppClickListener implements View.OnClickListener {
	private TaskSettings settings;

	RunAppClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersRunApp.class);
		settings.startActivityForResult(intent, 1);
	}

}
