/*
 * Shows or removes the ongoing next-task notification through one shared Notifier. notifyNextTask
 * posts it under id 2 only when the setting in SHARE_PRE_CONFIG_TITLE allows it, and
 * cancelNotification removes id 2.
 */
package com.obtania.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.R;
import com.obtania.datetime.DateFormatter;
import com.obtania.task.model.Task;

import java.util.Date;

public final class TaskNotifier {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static TaskNotifier instance=new TaskNotifier();
	private Notifier notifier;
	
	private TaskNotifier(){
		notifier=new Notifier();
	}
	
	public static TaskNotifier getInstance(){
		return instance;
	}
	
	public final void cancelNotification(Context context){
		notifier.cancelNotification(context, 2);
	}
	
	public final void notifyNextTask(Context context,Task task){
		
		//提取设置中是否显示下次任务预告的值
		SharedPreferences sharedPref = context.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE);
		// The setting defaults to true, so the notice is shown until the user turns it off.
		Boolean showNotificationAlways = sharedPref.getBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", true);
	
		if(showNotificationAlways){
			notifier.showTimedNotification(context, 
					 						context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.timed), 
					 						task.getDisplayName()+" "+DateFormatter.formatDateTime(context, new Date(task.getNextTime())), false, task.getNextTime());
		}
	}
}
