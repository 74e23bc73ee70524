/*
 * Sends the user to the home screen, then kills the process named in the intent's process extra
 * through ProcessKiller, and stops itself after one pass. Starting home first moves the target out
 * of the foreground before the kill.
 */
package com.obtania.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obtania.util.ProcessKiller;

public class KillProcessService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// 1.start home screen and then kill the foreground process
		Intent launchIntent = new Intent("android.intent.action.MAIN");
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addCategory(Intent.CATEGORY_HOME);
		startActivity(launchIntent);
		// 2.get the process name and kill it
		String process = intent.getStringExtra("process");
		ProcessKiller.killProcessByName(process, this);
		
        stopSelf() ;

	}
}
