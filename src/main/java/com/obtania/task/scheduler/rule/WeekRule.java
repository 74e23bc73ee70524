/*
 * Picks the next weekday listed in the circle details, at the start's clock time with seconds
 * cleared. A past start first moves to today's date and keeps its time.
 */
package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class WeekRule extends TimeRule {
	public WeekRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 在一周的几天执行
		 */
		Date dd = new Date(task.getTime());
		Date curDate = new Date();
		if (curDate.after(dd)) {
			// Day 1 first, so that a 31st does not roll over into the next month.
			dd.setDate(1);
			dd.setYear(curDate.getYear());
			dd.setMonth(curDate.getMonth());
			dd.setDate(curDate.getDate());
		}
		dd.setSeconds(0);
		Calendar ca = Calendar.getInstance();
		ca.setTime(dd);
		// `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, and it is matched against the
		// details as a string.
		int weekDay = ca.get(Calendar.DAY_OF_WEEK);
		/*
		 * 一周的几天，取值为 1-7
		 */
		ArrayList circleSet = task.getCircleDetails();
		int i = 0;
		// Eight steps cover today through the same weekday next week. Example: details {"2"} on a
		// Monday whose time has passed gives next Monday at i=7.
		for (i = 0; i < 8; ++i) {
			if (circleSet.contains(Integer.toString(weekDay))) {
				if (ca.getTimeInMillis() > System.currentTimeMillis()) {
					iRet = ca.getTimeInMillis();
					break;
				}
			}
			ca.add(Calendar.DAY_OF_MONTH, 1);
			weekDay = ca.get(Calendar.DAY_OF_WEEK);
		}
		if (i == 8) {
			Log.e("week", "error");
		}
		return iRet;
	}
}
