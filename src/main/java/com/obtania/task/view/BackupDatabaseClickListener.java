/*
 * View click that builds and shows a new confirmation AlertDialog on every press. It hands itself
 * to both button listeners so that the OK listener can reach config.
 */
package com.obtania.task.view;

import android.app.AlertDialog;
import android.view.View;

import com.obtania.R;

/**
 * Asks before proceeding. OK runs ConfirmBackupClickListener, which starts BackupDatabaseTask;
 * cancel does nothing.
 */
final class BackupDatabaseClickListener implements View.OnClickListener {
	/**
	 * Package-visible because ConfirmBackupClickListener reads it as the Context for its toast and
	 * for the backup task.
	 */
	final TimerAndroidConfig config;

	BackupDatabaseClickListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(config).setMessage(
				R.string.import_database_title).setPositiveButton(R.string.ok,
				new ConfirmBackupClickListener(this)).setNegativeButton(
				R.string.cancel, new BackupCancelClickListener(this)).show();
	}

}
