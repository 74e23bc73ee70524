/*
 * Asks for confirmation when the toggle it is attached to, the screen notification toggle in
 * TimerAndroidConfig, is switched off.
 */
package com.obtania.task.view;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import com.obtania.R;

final class ConfirmUncheckListener implements CompoundButton.OnCheckedChangeListener {

	private TimerAndroidConfig config;
	
	ConfirmUncheckListener(TimerAndroidConfig config){
		this.config=config;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Only unchecking raises the dialog and checking passes silently; the dialog has just an
		// OK button, handled by ConfirmUncheckOkListener.
		if(!isChecked){
			new AlertDialog.Builder(config)
			.setIcon(R.drawable.dialog_icon).setTitle(config.getText(R.string.notice))
				.setMessage(config.getText(R.string.config_uncheck_screen_confirm)).setPositiveButton(R.string.ok,
						new ConfirmUncheckOkListener(this)).show();
		}

	}

}
