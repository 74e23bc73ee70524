/*
 * Click handler that closes the task settings activity by calling its finish method.
 */
package com.obtania.task.view;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {
	private TaskSettings settings;

	FinishClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		settings.finish();
	}

}
