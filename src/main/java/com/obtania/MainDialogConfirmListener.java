/*
 * Dialog button handler that ignores the button index and passes the stored Main activity to
 * PointsManager.showOffers2.
 */
package com.obtania;

import android.content.DialogInterface;

import com.obtania.points.PointsManager;

final class MainDialogConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	MainDialogConfirmListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PointsManager.showOffers2(main);
	}

	private Main main;
}
