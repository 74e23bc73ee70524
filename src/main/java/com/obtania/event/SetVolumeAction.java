/*
 * Sets the system stream volume from the task's first argument, which must be a string holding an
 * integer, or parseInt throws. No flags are passed, so no volume UI is requested.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obtania.task.model.Task;

public final class SetVolumeAction extends BaseEvent {

	public SetVolumeAction(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}

	@Override
	public final boolean execute() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
				Integer.parseInt((String) task.getArguments().get(0)), 0);
		return true;
	}

}
