// Stand-in for the online-config SDK: parameters are "" unless a test sets one with set().
package com.appconfig.online;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigHelper {
	private static final Map<String, String> VALUES = new HashMap<String, String>();

	public static void set(String key, String value) {
		VALUES.put(key, value);
	}

	public static String getValue(Context context, String key) {
		String value = VALUES.get(key);
		return value == null ? "" : value;
	}
}
