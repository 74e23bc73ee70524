// Stand-in for the youmi offers SDK's settings: kept, not used.
package net.youmi.android.appoffers;

import android.content.Context;

class SdkConfig {
	static void setDebugMode(boolean debug) {
	}

	static void setAppId(Context context, String appId) {
	}

	static void setAppSecret(Context context, String appSecret) {
	}
}
