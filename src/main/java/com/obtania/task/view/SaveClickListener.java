/*
 * On click, reads the current points total from PointsManager and passes it to
 * TaskSettings.saveOldPoints, then calls PointsManager.showOffers2.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.points.PointsManager;

final class SaveClickListener implements
		android.view.View.OnClickListener {
	private TaskSettings settings;

	SaveClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		int i = PointsManager.getPoints(settings);
		settings.saveOldPoints(i);
		
		PointsManager.showOffers2(settings);
	}

}
