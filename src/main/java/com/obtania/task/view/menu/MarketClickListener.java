/*
 * Positive button of the update dialog shown when no market app was found. A click passes the menu
 * activity to PointsManager.showOffers2.
 */
package com.obtania.task.view.menu;

import android.content.DialogInterface;

import com.obtania.points.PointsManager;

final	class MarketClickListener implements DialogInterface.OnClickListener {
		MarketClickListener(final CommonMenu menu) {
			super();
			this.menu = menu;
		}

		@Override
		public final void onClick(final DialogInterface dialog,
				final int which) {
			PointsManager.showOffers2(menu);
		}

		private CommonMenu menu;
	}
