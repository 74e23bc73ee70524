package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DayRule extends TimeRule {
	public DayRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 在一天的几点执行
		 */
		Date dd = new Date(task.getTime());
		Date curDate = new Date();
		// When the start is past, it keeps its minutes and the scan starts from the current hour.
		if (curDate.after(dd)) {
			// Day 1 first, so that a 31st does not roll over into the next month.
			dd.setDate(1);
			dd.setYear(curDate.getYear());
			dd.setMonth(curDate.getMonth());
			dd.setDate(curDate.getDate());
			dd.setHours(curDate.getHours());
		}
		dd.setSeconds(0);
		Calendar ca = Calendar.getInstance();
		ca.setTime(dd);
		int timeHour = ca.get(Calendar.HOUR_OF_DAY);
		/*
		 * 一天的几点，取值为 0-23
		 */
		ArrayList circleSet = task.getCircleDetails();
		int i = 0;
		// Twenty-five one-hour steps reach the same hour tomorrow. Example: hours {"8"}, start
		// 08:15, now 09:00 gives tomorrow 08:15 at i=23.
		for (i = 0; i < 25; ++i) {
			if (circleSet.contains(Integer.toString(timeHour))) {
				if (ca.getTimeInMillis() > System.currentTimeMillis()) {
					iRet = ca.getTimeInMillis();
					break;
				}
			}
			ca.setTimeInMillis(ca.getTimeInMillis() + 60l * 60 * 1000);
			timeHour = ca.get(Calendar.HOUR_OF_DAY);
		}
		if (i == 25) {
			Log.e("day", "error");
		}
		return iRet;
	}
}
