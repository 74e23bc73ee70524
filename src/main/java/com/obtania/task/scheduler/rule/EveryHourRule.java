/*
 * Finds the first time after now that is a whole number of N-hour steps from the start, or from a
 * stored next time that has already passed; N is the first circle detail.
 */
package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.Date;

public final class EveryHourRule extends TimeRule {
	public EveryHourRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 从启动时间或上次执行时间起，每隔 N 小时执行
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
			// Example: N=3, start 10:00, now 14:30 steps to 13:00, then returns 16:00.
			dd.setTime(dd.getTime() + 60l * 60 * 1000 * circleNum);
		}
		if (i == Integer.MAX_VALUE) {
			Log.e("everyhour", "error");
		}
		return iRet;
	}
}
