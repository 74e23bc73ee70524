/*
 * Sets the music stream volume to the integer in the task's first argument, with flags 0 so no
 * volume UI or sound is shown, and always returns true.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obtania.task.model.Task;

public final class MusicVolumeEvent extends BaseEvent{

	public MusicVolumeEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {

		//改变音乐音量
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		audioManager.setStreamVolume(  
         						AudioManager.STREAM_MUSIC,
         						Integer.parseInt((String)(task.getArguments().get(0))),
         						0);  
		
		return true;
	}
}
