package com.obtania.task.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.alarm.AlarmReceiver;
import com.obtania.task.scheduler.TaskScheduler;

/**
 * Saves the shown task as the next task, then sends the alarm broadcast at once.
 */
final class AlarmBroadcastClickListener implements View.OnClickListener {

	private TaskDetails details;
	
	AlarmBroadcastClickListener(TaskDetails details){
		this.details=details;
	}
	
	@Override
	public final void onClick(View v) {
		// With no saved task id, nothing is stored, no broadcast is sent and no toast appears.
		String id=details.prefs.getString("SHARE_PRE_ID", null);
		//in case of the nexttask is null,no broadcast will be sent 
		if(id!=null){
			//save the id as the next task
			TaskScheduler scheduler=TaskScheduler.getInstance();
			scheduler.open(details);
			scheduler.setNextTaskId(id);
			
			Intent start=new Intent(details,AlarmReceiver.class);
			details.sendBroadcast(start);
			
			Toast.makeText(details, R.string.next_task_broadcast_alarm, Toast.LENGTH_SHORT).show();
		}
	}
	

}
