/*
 * Shows a single-choice dialog of the theme names with the saved position preselected;
 * ThemeSelectListener handles the pick.
 */
package com.obtania.task.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obtania.R;

final class ThemePickerClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that ThemeSelectListener can reach the activity.
	 */
	final TimerAndroidConfig config;
	private final String[] themes;

	ThemePickerClickListener(TimerAndroidConfig config,
			String[] themes) {
		this.config = config;
		this.themes = themes;
	}

	@Override
	public final void onClick(View arg0) {
		final ThemeSelectListener selectedListener = new ThemeSelectListener(this,
				themes);
		SharedPreferences sp = config
				.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE);
		// When no position has been saved, the first theme, position 0, is checked.
		final int currentTheme = sp.getInt("THEME_CURRENT_THEME_POSITION", 0);
		new AlertDialog.Builder(config)
				.setIcon(R.drawable.dialog_icon).setTitle(R.string.change_theme)
				.setSingleChoiceItems(themes, currentTheme,
						selectedListener).show();
	}

}
