/*
 * Launches the activity named by the package in the task's first argument and the class in its
 * second, in a new task because the context need not be an activity.
 */
package com.obtania.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public final class StartActivityEvent extends BaseEvent {

	public StartActivityEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {

		Intent intent = new Intent();
		ComponentName cn = new ComponentName((String) task.getArguments().get(
				0), (String) task.getArguments().get(1));
		intent.setComponent(cn);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		
		return true;
	}
}
