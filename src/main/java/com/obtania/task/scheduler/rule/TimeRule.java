/*
 * Base for the schedule rules: each one holds a task record and computes its next run in epoch
 * milliseconds.
 */
package com.obtania.task.scheduler.rule;

import com.obtania.task.model.TaskRecord;

public abstract class TimeRule {
	protected TaskRecord task;
	public abstract long computeNextTime();
	public TimeRule(TaskRecord task) {
		this.task = task;
	}
}
