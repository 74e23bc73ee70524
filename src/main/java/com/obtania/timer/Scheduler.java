/*
 * Schedules or cancels a delayed what-0 message on one static handler whose arrival releases the
 * wake locks; cancelMessages drops any pending one.
 */
package com.obtania.timer;

import android.os.Handler;

public final class Scheduler {
	
	private static Handler handler = new MessageHandler();
	
	public static void cancelMessages(){
		handler.removeMessages(0);
	}
	
	public static void scheduleDelayed(long delay){
		handler.sendMessageDelayed(handler.obtainMessage(0), delay);
	}
}
