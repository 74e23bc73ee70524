// Stand-in for the youmi offers SDK's start-up: does nothing.
package net.youmi.android.appoffers;

import android.content.Context;

class SdkInitializer {
	static void init(Context context) {
	}
}
