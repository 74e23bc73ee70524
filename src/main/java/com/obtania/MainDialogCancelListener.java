/*
 * Dialog button handler that keeps a reference to Main but does nothing when clicked.
 */
package com.obtania;

import android.content.DialogInterface;

final class MainDialogCancelListener implements
		android.content.DialogInterface.OnClickListener {

	MainDialogCancelListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

	private Main main;
}
