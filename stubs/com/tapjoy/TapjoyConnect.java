// Stand-in for the Tapjoy offers SDK: unpaid (balance 0 unless a test calls setTapPoints), callbacks run at once, showOffers starts the stub offers activity.
package com.tapjoy;

import android.content.Context;
import android.content.Intent;

import net.youmi.android.appoffers.AppOffersActivity;

public class TapjoyConnect {
	private static final TapjoyConnect INSTANCE = new TapjoyConnect();
	private static Context context;
	private static int points;

	public static void setTapPoints(int total) {
		points = total;
	}

	/**
	 * Keeps only the application context and ignores appId and secretKey, unlike Tapjoy, which
	 * uses them to connect.
	 */
	public static void requestTapjoyConnect(Context ctx, String appId, String secretKey) {
		context = ctx.getApplicationContext();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return INSTANCE;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount <= points) {
			points -= amount;
			notifier.getSpendPointsResponse("积分", points);
		} else {
			notifier.getSpendPointsResponseFailed("积分不足");
		}
	}

	public void showOffers() {
		if (context != null) {
			context.startActivity(new Intent(context, AppOffersActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
