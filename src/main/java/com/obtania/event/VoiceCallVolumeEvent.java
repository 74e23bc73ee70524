/*
 * Sets the in-call voice stream volume to the integer in the task's first argument, showing no
 * volume UI, and always returns true.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obtania.task.model.Task;

public final class VoiceCallVolumeEvent extends BaseEvent{

	public VoiceCallVolumeEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {

		//改变通话音量
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		// The value is passed on as given; parseInt throws on non-numeric text.
		audioManager.setStreamVolume(  
         						AudioManager.STREAM_VOICE_CALL,
         						Integer.parseInt((String)(task.getArguments().get(0))),
         						0);  
		
		return true;
	}
}
