/*
 * Negative-button listener built by BackupDatabaseClickListener; it keeps its creator but does no
 * work, so the dialog's own dismissal is all that happens.
 */
package com.obtania.task.view;

import android.content.DialogInterface;

/**
 * Cancel button of the backup dialog; closing the dialog is its only effect.
 */
final class BackupCancelClickListener implements DialogInterface.OnClickListener {
	
	private BackupDatabaseClickListener parent;
	
	BackupCancelClickListener(BackupDatabaseClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg, int arg2) {

	}

}
