/*
 * Button handler that finishes the task details screen, returning to the activity beneath it.
 */
package com.obtania.task.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private TaskDetails details;
	
	CloseClickListener(TaskDetails details){
		this.details=details;
	}
	
	@Override
	public final void onClick(View v) {
		details.finish();
	}

}
