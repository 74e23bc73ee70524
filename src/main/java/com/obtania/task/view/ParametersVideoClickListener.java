/*
 * Opens the ParametersVideo screen from the task settings with request code 8, which keeps its
 * result apart from the SMS (6) and ringtone (7, 10) requests.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersVideo;

final class ParametersVideoClickListener implements View.OnClickListener {

	private TaskSettings settings;
	
	ParametersVideoClickListener(TaskSettings settings){
		this.settings=settings;
	}
	
	@Override
	public final void onClick(View arg0) {
		Intent intent=new Intent();
		intent.setClass(settings, ParametersVideo.class);
    	settings.startActivityForResult(intent,8);

	}

}
