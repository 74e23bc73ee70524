/*
 * Returns the start time with its seconds cleared, or 0 once that moment is before now, which
 * leaves the task out of the next-task search.
 */
package com.obtania.task.scheduler.rule;

import com.obtania.task.model.TaskRecord;

import java.util.Date;

public final class OnceRule extends TimeRule {
	public OnceRule(TaskRecord task) {
		super(task);
	}
	@Override
	public final long computeNextTime() {
		long iRet = 0;
		Date dd = new Date(task.getTime());
		Date curDate = new Date();
		dd.setSeconds(0);
		if (dd.compareTo(curDate) >= 0) {
			iRet = dd.getTime();
		}
		return iRet;
	}

}
