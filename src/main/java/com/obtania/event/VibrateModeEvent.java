/*
 * Switches the ringer between vibrate and normal from the task's first argument.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obtania.task.model.Task;

public final class VibrateModeEvent extends BaseEvent{

	public VibrateModeEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//更改声音状态
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE); 
		String vibrateToNormal=((String)(task.getArguments().get(0)));
		
		// Only "true" or "false" change the mode; any other value leaves it as it is while execute
		// still returns true.
		if (vibrateToNormal.equals("true")) {
			//切换为振动模式
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		} else if(vibrateToNormal.equals("false")){
			//恢复正常模式
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
		
		return true;
	}
}
