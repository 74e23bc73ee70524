package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MonthRule extends TimeRule {
	public MonthRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 在个月的几日执行
		 */
		Date dd = new Date(task.getTime());
		Date curDate = new Date();
		// When the start is past, it keeps its time of day but moves to today's date, so the scan
		// begins today.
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
		int monthDay = ca.get(Calendar.DAY_OF_MONTH);
		/*
		 * 一月的几天，取值为 1-31
		 */
		ArrayList circleSet = task.getCircleDetails();
		int i = 0;
		// Scans today plus 61 further days, the longest gap between two 31sts (31 May to 31 July).
		// If no listed day with a future time falls in that window, 0 is returned.
		for (i = 0; i < 62; ++i) {
			if (circleSet.contains(Integer.toString(monthDay))) {
				if (ca.getTimeInMillis() > System.currentTimeMillis()) {
					iRet = ca.getTimeInMillis();
					break;
				}
			}
			ca.add(Calendar.DAY_OF_MONTH, 1);
			monthDay = ca.get(Calendar.DAY_OF_MONTH);
		}
		if (i == 62) {
			Log.e("month", "error");
		}
		return iRet;
	}
}
