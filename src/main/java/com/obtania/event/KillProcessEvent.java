/*
 * Passes the process name in the task's first argument to KillProcessService through the "process"
 * extra; the service does the work, so true only means the request was sent.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.KillProcessService;
import com.obtania.task.model.Task;

public final class KillProcessEvent extends BaseEvent{

	public KillProcessEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//在KillProcessService中关闭指定进程
		Intent intent=new Intent(context, KillProcessService.class);
		intent.putExtra("process", (String)(task.getArguments().get(0)));
		context.startService(intent);

		return true;
	}
}
