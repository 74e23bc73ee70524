package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class HourRule extends TimeRule {
	public HourRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 在一小时的几分执行
		 */
		Date dd = new Date(task.getTime());
		Date curDate = new Date();
		// When the start is past, the scan starts from the current minute.
		if (curDate.after(dd)) {
			// Day 1 first, so that a 31st does not roll over into the next month.
			dd.setDate(1);
			dd.setYear(curDate.getYear());
			dd.setMonth(curDate.getMonth());
			dd.setDate(curDate.getDate());
			dd.setHours(curDate.getHours());
			dd.setMinutes(curDate.getMinutes());
		}
		// Only seconds are zeroed. Example: 09:10:45 becomes 09:10:00.
		dd.setSeconds(0);
		Calendar ca = Calendar.getInstance();
		ca.setTime(dd);
		int timeMinute = ca.get(Calendar.MINUTE);
		/*
		 * 一小时的几分，取值为 0-59
		 */
		ArrayList circleSet = task.getCircleDetails();
		int i = 0;
		// Sixty-one one-minute steps cover the following hour. Example: minutes {"0","30"}, start
		// 09:10, now 09:20 gives 09:30.
		for (i = 0; i < 61; ++i) {
			if (circleSet.contains(Integer.toString(timeMinute))) {
				if (ca.getTimeInMillis() > System.currentTimeMillis()) {
					iRet = ca.getTimeInMillis();
					break;
				}
			}
			ca.setTimeInMillis(ca.getTimeInMillis() + 60l * 1000);
			timeMinute = ca.get(Calendar.MINUTE);
		}
		if (i == 61) {
			Log.e("day", "error");
		}
		return iRet;
	}
}
