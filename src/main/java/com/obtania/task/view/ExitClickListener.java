/*
 * Exit button handler that finishes the config screen without writing the toggles to preferences.
 */
package com.obtania.task.view;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {

	private TimerAndroidConfig config;
	
	ExitClickListener(TimerAndroidConfig config){
		this.config=config;
	}
	
	@Override
	public final void onClick(View arg0) {
		config.finish();
	}

}
