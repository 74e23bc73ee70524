/*
 * Stores the Tapjoy point total in PointsManager.tapPoints; a failed update leaves the earlier
 * value as it was.
 */
package com.obtania.points;

import com.tapjoy.TapjoyNotifier;

final class UpdatePointsListener implements TapjoyNotifier{

	@Override
	public final void getUpdatePoints(String currencyName, int pointTotal) {
		PointsManager.tapPoints=pointTotal;
	}

	@Override
	public final void getUpdatePointsFailed(String error) {
	}

}
