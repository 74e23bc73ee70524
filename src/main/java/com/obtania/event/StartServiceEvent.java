/*
 * Starts the service named by the package in the task's first argument and the class in its
 * second, through an explicit component Intent.
 */
package com.obtania.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public final class StartServiceEvent extends BaseEvent {

	public StartServiceEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {

		Intent it = new Intent();
		ComponentName cn = new ComponentName((String) task.getArguments().get(
				0), (String) task.getArguments().get(1));
		it.setComponent(cn);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(it);
		
		return true;
	}
}
