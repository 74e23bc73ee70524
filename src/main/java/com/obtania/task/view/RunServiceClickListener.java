/*
 * Launches ParametersRunService with request code 4, so its result comes back to TaskSettings
 * under that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersRunService;

final class RunServiceClickListener implements View.OnClickListener {
	private TaskSettings settings;

	RunServiceClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersRunService.class);
		settings.startActivityForResult(intent,
				4);
	}

}
