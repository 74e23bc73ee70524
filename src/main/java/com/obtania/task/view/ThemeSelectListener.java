/*
 * Saves the chosen theme position, shows the theme's name in a toast, and restarts Main.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.obtania.Main;

final class ThemeSelectListener implements DialogInterface.OnClickListener {

	private ThemePickerClickListener picker;
	private final String[] themes;

	ThemeSelectListener(ThemePickerClickListener picker,
			String[] themes) {
		this.picker = picker;
		this.themes = themes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Toast.makeText(picker.config,
				"" + themes[which], Toast.LENGTH_SHORT).show();

		SharedPreferences share = picker.config
				.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// which is the index into themes, the same position that ThemePickerClickListener and
		// TimerAndroidConfig read back.
		editor.putInt("THEME_CURRENT_THEME_POSITION",
				which);
		editor.commit();
		// Main is started with FLAG_ACTIVITY_CLEAR_TOP before the dialog is dismissed and the
		// config activity is finished.
		Intent intent = new Intent();
		intent.setClass(picker.config, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		picker.config.startActivity(intent);
		dialog.dismiss();
		picker.config.finish();

	}

}
