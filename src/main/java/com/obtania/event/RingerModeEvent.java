/*
 * Switches the ringer between silent and normal from the task's first argument.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obtania.task.model.Task;

public final class RingerModeEvent extends BaseEvent{

	public RingerModeEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//更改声音状态
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE); 
		String soundToSilent=((String)(task.getArguments().get(0)));
		
		// Values other than exactly "true" or "false" leave the ringer mode unchanged, yet execute
		// still returns true.
		if (soundToSilent.equals("true")) {
			//切换为静音模式
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} else if(soundToSilent.equals("false")){
			//恢复正常模式
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
		
		return true;
	}
}
