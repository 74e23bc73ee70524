/*
 * Positive-button handler for the points warning dialog shown when saving a task. It calls
 * PointsManager.showOffers2 with the settings activity.
 */
package com.obtania.task.view;

import android.content.DialogInterface;

import com.obtania.points.PointsManager;

final class DialogConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	private TaskSettings settings;

	DialogConfirmListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		PointsManager.showOffers2(settings);
	}
}
