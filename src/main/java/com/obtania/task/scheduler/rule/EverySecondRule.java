/*
 * Finds the first time after now that is a whole number of N-second steps from the start, or from
 * a stored next time that has already passed; N is the first circle detail.
 */
package com.obtania.task.scheduler.rule;

import android.util.Log;

import com.obtania.task.model.TaskRecord;

import java.util.Date;

public final class EverySecondRule extends TimeRule {
	public EverySecondRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		/*
		 * 从启动时间或上次执行时间起，每隔 N 秒执行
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
			// Example: N=30, start 12:00:00, now 12:01:10 steps through 12:00:30 and 12:01:00,
			// then returns 12:01:30.
			dd.setTime(dd.getTime() + 1000l * circleNum);
		}
		if (i == Integer.MAX_VALUE) {
			Log.e("everysecond", "error");
		}
		return iRet;
	}
}
