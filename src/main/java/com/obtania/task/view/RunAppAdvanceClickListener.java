/*
 * Launches ParametersRunAppAdvance with request code 2, so its result comes back to TaskSettings
 * under that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersRunAppAdvance;

final class RunAppAdvanceClickListener implements View.OnClickListener {
	private TaskSettings settings;

	RunAppAdvanceClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersRunAppAdvance.class);
		settings.startActivityForResult(intent,
				2);
	}
}
