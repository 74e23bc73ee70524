/*
 * Both checks read the locale from the context's current resource configuration.
 */
package com.obtania.util;

import android.content.Context;

import java.util.Locale;

/**
 * Locale checks: US dates are month-first; ads, offers and the festival messages serve Chinese
 * locales.
 */
public final class AdChecker {
	/**
	 * Needs an exact match: en_US gives true, while en_GB or plain en gives false.
	 */
	public static boolean isUsLocale(Context context) {
		return Locale.US.equals(context.getResources().getConfiguration().locale);
	}

	/**
	 * Compares the language only, so zh_CN and zh_TW both give true.
	 */
	public static boolean isAdAvailable(Context context) {
		return Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage());
	}
}
