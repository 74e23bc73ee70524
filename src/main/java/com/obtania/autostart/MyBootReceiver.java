/*
 * On boot, recomputes every task's next scheduled run time through the shared TaskScheduler, then
 * starts InitialService so the app's main service runs again.
 */
package com.obtania.autostart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtania.service.InitialService;
import com.obtania.task.scheduler.TaskScheduler;

/**
 * 系统开机启动接收器
 */
public class MyBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//刷新所有Task的下次预定执行时间
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		// open must come before refreshNextTimes, and close follows once the refresh is done.
		taskScheduler.open(context);
		taskScheduler.refreshNextTimes();
		taskScheduler.close();
		
		//启动主应用程序服务
		context.startService(new Intent(context, InitialService.class));
	}
}
