/*
 * Launches ParametersWallPaper with request code 9, so its result comes back to TaskSettings under
 * that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersWallPaper;

final class WallPaperClickListener implements View.OnClickListener {
	private TaskSettings settings;

	WallPaperClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(settings, ParametersWallPaper.class);
		settings.startActivityForResult(intent, 9);
	}
}
