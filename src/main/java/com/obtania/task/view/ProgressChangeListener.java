/*
 * Follows a seek bar on the task settings screen. Each progress change stores the new value as the
 * task's parameter string and refreshes a label showing progress over maximum. Touch start and
 * stop are ignored.
 */
package com.obtania.task.view;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

final class ProgressChangeListener implements
		android.widget.SeekBar.OnSeekBarChangeListener {
	private TaskSettings settings;
	private final TextView progressView;

	ProgressChangeListener(TaskSettings settings, TextView textview) {
		this.settings = settings;
		progressView = textview;
	}

	public final void onProgressChanged(SeekBar seekbar, int progress,
			boolean fromUser) {
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.preferences
				.edit();
		// Commits on every change, including changes made in code, since fromUser is not checked.
		// For example, progress 7 stores "7".
		editor.putString("SHARE_PRE_PARAMETERS", Integer.toString(progress));
		editor.commit();
		// For progress 7 on a bar with max 15, the label reads "7/15".
		progressView.setText((new StringBuilder(String.valueOf(seekbar
				.getProgress()))).append("/").append(seekbar.getMax())
				.toString());
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	public final void onStopTrackingTouch(SeekBar seekbar) {
	}
}
