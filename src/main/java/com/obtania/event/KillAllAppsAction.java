/*
 * Kills background apps as a task action. It asks ActivityManager for the running processes and
 * calls restartPackage on every package each process hosts. It then counts the processes again and
 * shows a toast with the difference between the before and after counts.
 */
package com.obtania.event;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.task.model.Task;

import java.util.List;

public final class KillAllAppsAction extends BaseEvent {


	public KillAllAppsAction(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	

	@Override
	public final boolean execute() {

		int totalSize = 0;
		int currentRunningSize = 0;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		List<RunningAppProcessInfo> appList = activityManager
				.getRunningAppProcesses();
		// A null process list counts as zero, so the toast arithmetic still works.
		totalSize = appList == null ? 0 : appList.size();

		// Kill all applications
		if (appList != null) {
			for (RunningAppProcessInfo curApp : appList) {
				for (String pkg : curApp.pkgList) {
					activityManager.restartPackage(pkg);
				}
			}
		}

		appList = activityManager.getRunningAppProcesses();
		// Example: 20 processes before and 14 after puts 6 in the toast. The figure can be zero or
		// negative if processes started in the meantime.
		currentRunningSize = appList == null ? 0 : appList.size();
		Toast.makeText(
				context,
				new StringBuilder().append(context.getResources().getString(R.string.killapplication_killed)).append((totalSize - currentRunningSize))
						.append(context.getResources().getString(R.string.killapplication_free)).toString(),
				Toast.LENGTH_SHORT).show();

		// Always reports success, whatever was actually killed.
		return true;
	}



}
