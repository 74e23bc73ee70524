// Stand-in for the analytics SDK: session calls do nothing; online parameters come from ConfigHelper.set ("" when none).
package com.a.a;

import android.content.Context;

import com.appconfig.online.ConfigHelper;

public class c {
	public static void a() {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	public static void f(Context context) {
	}

	public static String a(Context context, String key) {
		return ConfigHelper.getValue(context, key);
	}
}
