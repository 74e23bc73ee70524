/*
 * Turns Wi-Fi on or off from the task's first argument, calling setWifiEnabled only when the
 * current state differs from the requested one.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.obtania.task.model.Task;

public final class WifiEvent extends BaseEvent{

	public WifiEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		WifiManager wifiManager =(WifiManager)context.getSystemService(Context.WIFI_SERVICE);  
		String openStatus=((String)(task.getArguments().get(0)));
        //开启Wifi
		if (openStatus.equals("true")&&!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);  
		} else if(openStatus.equals("false")&&wifiManager.isWifiEnabled()){
			//关闭Wifi
			wifiManager.setWifiEnabled(false); 
		}

		// Returns true even when the argument is neither "true" nor "false" and nothing changed.
		return true;
	}
}
