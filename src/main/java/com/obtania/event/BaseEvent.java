/*
 * Base for task actions: it stores the task, context and triggering intent, and each subclass
 * implements execute to perform its action and return whether it ran.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public abstract class BaseEvent {

	protected Task task;
	protected Context context;
	private Intent intent;

	public BaseEvent(Task task, Context context, Intent intent) {
		this.task = task;
		this.context = context;
		this.intent = intent;
	}

	/**
	 * 实现具体的事件执行任务
	 */
	public abstract boolean execute();

}
