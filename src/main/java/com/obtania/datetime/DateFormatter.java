/*
 * Formats an instant as date-time text. It uses month-first with slashes when AdChecker.isUsLocale
 * is true and year-first with dashes otherwise. One method includes seconds; the other stops at
 * minutes.
 */
package com.obtania.datetime;

import android.content.Context;

import com.obtania.util.AdChecker;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
	
	public static String formatDateTime(Context context, Date date) {
		String dateTime = null;
		if (AdChecker.isUsLocale(context)) {
			// HH is the 24-hour field, so the US pattern also shows 24-hour time.
			dateTime = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(date);
		} else {
			dateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
		}
		return dateTime;
	}
	
	public static String formatDateTimeMinutes(Context context,Date date) {
		String dateTime = null;
		if (AdChecker.isUsLocale(context))  {
			dateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm").format(date);
		} else {
			dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		}
		return dateTime;
	}
}
