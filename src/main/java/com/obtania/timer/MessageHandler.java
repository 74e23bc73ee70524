/*
 * Releases the wake locks held through WakeLockUtil whenever any message arrives, which happens
 * when Scheduler's delayed message comes due.
 */
package com.obtania.timer;

import android.os.Handler;
import android.os.Message;

import com.obtania.util.WakeLockUtil;

final class MessageHandler extends Handler{
	
	@Override
    public final void handleMessage(Message msg) {
		WakeLockUtil.releaseLocks();
    	super.handleMessage(msg);
    }
}
