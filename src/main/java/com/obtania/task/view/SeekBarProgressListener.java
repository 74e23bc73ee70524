/*
 * Stores the seek bar's progress as a string in SHARE_PRE_PARAMETERS_2_TEMP on every change;
 * progress 42, for example, is saved as "42".
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

	private TaskSettings settings;

	SeekBarProgressListener(TaskSettings settings) {
		this.settings = settings;

	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// fromUser is ignored, so changes set from code are written too, and the settings'
		// preferences field is reassigned to SHARE_PRE_TITLE.
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.preferences.edit();
		editor.putString("SHARE_PRE_PARAMETERS_2_TEMP", Integer
				.toString(progress));
		editor.commit();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}
}
