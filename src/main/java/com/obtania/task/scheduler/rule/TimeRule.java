package com.obtania.task.scheduler.rule;

import com.obtania.task.model.Task2;

/**
 * Each rule returns the next run time in epoch milliseconds, or 0 if none is found.
 */
public abstract class TimeRule {
	protected Task2 task;
	public abstract long computeNextTime();
	public TimeRule(Task2 task) {
		this.task = task;
	}
}
