// Stand-in for the youmi offers SDK's logger: does nothing.
package net.youmi.android.appoffers;

class SdkLogger {
	static void log(String message) {
	}
}
