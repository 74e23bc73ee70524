/*
 * Shows the reset dialog: OK hands this listener to ConfirmImportClickListener, which uses its
 * config to import the backup, and Cancel does nothing.
 */
package com.obtania.task.view;

import android.app.AlertDialog;
import android.view.View;

import com.obtania.R;

final class ResetDatabaseClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that the dialog's button listeners can reach the activity.
	 */
	final TimerAndroidConfig config;

	ResetDatabaseClickListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(config)
				.setMessage(R.string.reset_database_title).setPositiveButton(
						R.string.ok, new ConfirmImportClickListener(this))
				.setNegativeButton(R.string.cancel, new ResetCancelClickListener(this))
				.show();
	}

}
