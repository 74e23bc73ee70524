/*
 * Turns airplane mode on or off from the task's first argument by writing the system setting and
 * then broadcasting the change so listeners react.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.obtania.task.model.Task;

public final class AirplaneModeEvent extends BaseEvent{

	public AirplaneModeEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		boolean isOpen=false;
		
		// Only the exact string "true" turns it on; any other value, such as "TRUE" or "1", turns
		// it off.
		if (((String)(task.getArguments().get(0))).equals("true")) {
			isOpen = true;
		}else{
			isOpen = false;
		}
		
		// 更改airplane mode 系统数据库设置
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, isOpen ? 1:0);
		// 发送无线设置开关广播
		Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");  
        intent.putExtra("state", isOpen);  
        context.sendBroadcast(intent);
		
		return true;
	}
}
