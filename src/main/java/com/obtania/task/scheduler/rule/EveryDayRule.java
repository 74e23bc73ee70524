/*
 * Finds the first time after now that is a whole number of N-day steps from the task's start, or
 * from its next time once that has passed; N is the first circle detail.
 */
package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.Date;

public final class EveryDayRule extends TimeRule {
	public EveryDayRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 从启动时间或上次执行时间起，每隔 N 天执行
		 */
		Date dd = new Date(task.getTime());
		if (task.getNextTime()!=0 && task.getNextTime()<System.currentTimeMillis()) {
			dd = new Date(task.getNextTime());
		}
		int circleNum = Integer.parseInt((String) task.getCircleDetails().get(0));
		int i = 0;
		for (i = 0; i < Integer.MAX_VALUE; ++i) {
			if (dd.getTime() > System.currentTimeMillis()) {
				iRet = dd.getTime();
				break;
			}
			// Steps by calendar date, and an overflowing day rolls into the next month. Example:
			// N=2 from 30 March 09:00 gives 1 April 09:00.
			dd.setDate(dd.getDate() + circleNum);
		}
		if (i == Integer.MAX_VALUE) {
			Log.e("everyday", "error");
		}
		return iRet;
	}
}
