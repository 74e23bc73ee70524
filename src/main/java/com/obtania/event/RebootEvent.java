/*
 * Reboots the device by starting RebootActivity in a new task with the command "reboot" in its
 * "commands" extra; true only means the activity was launched.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;
import com.obtania.task.view.reboot.RebootActivity;

public final class RebootEvent extends BaseEvent{

	public RebootEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//转到根权限RebootActivity中执行
		Intent i = new Intent(context, RebootActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("commands", "reboot");//直接重启
		context.startActivity(i);
		
		return true;
	}
}
