// Stand-in for the youmi offers SDK's launch checks: always ready (status 0), so the stub offers activity opens.
package net.youmi.android.appoffers;

import android.content.Context;

class OffersLauncher {
	static boolean isSdkVersionSupported() {
		return true;
	}

	static int checkStatus(Context context) {
		return 0;
	}

	static void handleStatusOne() {
	}

	static void handleStatusTwo() {
	}

	static void handleStatusThree() {
	}

	static void handleStatusFour() {
	}

	static void handleStatusFive() {
	}
}
