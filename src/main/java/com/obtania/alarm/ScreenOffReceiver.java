package com.obtania.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtania.util.WakeLockUtil;

/**
 * Releases the held wake locks when the screen turns off.
 */
public class ScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("0ff","off");
		// Ends the wake locks AlarmReceiver takes before running each task.
		WakeLockUtil.releaseLocks();
	}

}
