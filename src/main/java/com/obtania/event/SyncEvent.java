/*
 * Turns system-wide automatic sync on when the task's first argument is exactly "true" and off for
 * any other value, then reports success.
 */
package com.obtania.event;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public final class SyncEvent extends BaseEvent{

	public SyncEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//打开／关闭自动同步
		if (((String)(task.getArguments().get(0))).equals("true")) {
			ContentResolver.setMasterSyncAutomatically(true);
		} else{
			ContentResolver.setMasterSyncAutomatically(false);
		}
		
		return true;
	}
}
