/*
 * Each start of this service schedules the next task alarm. It opens the TaskScheduler singleton
 * and looks for the next task. If there is none, it cancels the AlarmReceiver alarm and the
 * notification; otherwise it sets an RTC_WAKEUP alarm for the task's time and may show a
 * notification. Both branches close the scheduler and stop the service, so each start is a
 * one-shot rescheduling pass.
 */
package com.obtania.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obtania.alarm.AlarmReceiver;
import com.obtania.notification.TaskNotifier;
import com.obtania.task.model.Task;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.util.WakeLockUtil;

public class InitialService extends Service {
	private String logTag="Service";
	private Intent alarmIntent;
	private PendingIntent alarmPendingIntent;
	private AlarmManager alarmManager;
	
    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    @Override
	public void onCreate() {
		super.onCreate();

		WakeLockUtil.acquireScreenWakeLock(InitialService.this);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Built once, with request code 0 and no flags. onStart both sets and cancels this same
		// object, so a new alarm replaces the previous one and cancel removes it.
		alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
		alarmManager= (AlarmManager)getSystemService(ALARM_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		Task task;
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		taskScheduler.open(InitialService.this);
		if (!taskScheduler.findNextTask()) {
			taskScheduler.close();
			stopSelf();
			alarmManager.cancel(alarmPendingIntent);
			
			TaskNotifier.getInstance().cancelNotification(InitialService.this);
		}else{
			task=taskScheduler.getTaskSummary(taskScheduler.getNextTaskId());
			// The extra defaults to true, so only an explicit false suppresses the next-task
			// notification; the alarm is set either way.
			if (intent.getBooleanExtra("showNextTaskNotification", true))
			TaskNotifier.getInstance().notifyNextTask(InitialService.this, task);
			Log.d(logTag,""+(taskScheduler.getNextTaskTime()-System.currentTimeMillis()));
			// Converts the delay from milliseconds to whole hours by integer division, e.g.
			// 7,200,000 ms gives 2.
			Log.d("Service hour",""+(taskScheduler.getNextTaskTime()-System.currentTimeMillis())/60/60/1000);
			alarmManager.set(AlarmManager.RTC_WAKEUP, taskScheduler.getNextTaskTime(), alarmPendingIntent);
        	taskScheduler.close();
        	stopSelf();
		}
		
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
