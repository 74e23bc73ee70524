// Stand-in for the youmi ad SDK's setup call: does nothing.
package net.youmi.android;

public class ab {
	public static void a(String appId, String appSecret) {
	}
}
