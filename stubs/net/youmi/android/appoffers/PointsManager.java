// Stand-in for the youmi offers SDK's points store: unpaid (balance 0 unless a test calls setPoints).
package net.youmi.android.appoffers;

import android.content.Context;

public class PointsManager {
	private static final PointsManager INSTANCE = new PointsManager();
	private static int points;

	public static void setPoints(int total) {
		points = total;
	}

	static PointsManager getInstance() {
		return INSTANCE;
	}

	int getPoints(Context context) {
		return points;
	}

	boolean spendPoints(Context context, int amount) {
		if (amount > points) {
			return false;
		}
		points -= amount;
		return true;
	}
}
