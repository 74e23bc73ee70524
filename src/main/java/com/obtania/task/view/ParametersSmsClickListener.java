/*
 * Opens the ParametersSMS screen from the task settings with request code 6, so
 * TaskSettings.onActivityResult can tell its result apart from the video (8) and ringtone (7, 10)
 * requests.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersSMS;

final class ParametersSmsClickListener implements View.OnClickListener {

	private TaskSettings settings;

	ParametersSmsClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersSMS.class);
		settings.startActivityForResult(intent,
				6);

	}

}
