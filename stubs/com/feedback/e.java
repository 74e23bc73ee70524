// Stand-in for the feedback SDK: does nothing.
package com.feedback;

import android.content.Context;

public class e {
	public static void a(Context context) {
	}

	public static void a(Context context, int mode) {
	}
}
