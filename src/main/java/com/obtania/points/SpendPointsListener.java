/*
 * Records whether the last Tapjoy spend succeeded in PointsManager.spendResult, which spendPoints
 * returns on its next call.
 */
package com.obtania.points;

import com.tapjoy.TapjoySpendPointsNotifier;

final class SpendPointsListener implements TapjoySpendPointsNotifier{

	@Override
	public final void getSpendPointsResponse(
			String currencyName, int pointTotal) {
		PointsManager.spendResult=true;
	}

	@Override
	public final void getSpendPointsResponseFailed(
			String error) {
		PointsManager.spendResult=false;
	}

}
