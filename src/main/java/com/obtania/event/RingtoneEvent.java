/*
 * Sets the default phone ringtone to the URI in the task's first argument, or to null when the
 * argument list is null, its first item is null or that item is an empty string.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.obtania.task.model.Task;

public final class RingtoneEvent extends BaseEvent {

	public RingtoneEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}

	@Override
	public final boolean execute() {
		
		//更换默认铃声
		if(task.getArguments()==null||task.getArguments().get(0)==null||((String)task.getArguments().get(0)).equals("")){
			//系统默认铃声
			RingtoneManager.setActualDefaultRingtoneUri(
					context,
					RingtoneManager.TYPE_RINGTONE,
					null);
		}else{
			//自定义铃声
			RingtoneManager.setActualDefaultRingtoneUri(
					context,
					RingtoneManager.TYPE_RINGTONE,
					Uri.parse((String)task.getArguments().get(0)));
		}
		
		return true;
	}
}
