/*
 * Negative-button handler for the points warning dialog. It does nothing, so the press only closes
 * the dialog.
 */
package com.obtania.task.view;

import android.content.DialogInterface;

final class DialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	private TaskSettings settings;

	DialogCancelListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}

}
