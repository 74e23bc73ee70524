/*
 * Dialog button handler with an empty click body; the stored Main reference is never read.
 */
package com.obtania;

import android.content.DialogInterface;

final class MainDialogEmptyListener implements
		android.content.DialogInterface.OnClickListener {

	MainDialogEmptyListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

	private Main main;
}
