/*
 * Sends a broadcast whose action is the task's first argument, with no extras, and always reports
 * success.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public final class BroadcastEvent extends BaseEvent {

	public BroadcastEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
    public final boolean execute() {
		
    	//发送广播消息
    	Intent broadcast = new Intent((String)task.getArguments().get(0)); 
		context.sendBroadcast(broadcast); 
		
		return true;
	}
}
