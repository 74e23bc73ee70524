/*
 * Records the top edge of the visible window frame as the status bar height in
 * SHARE_PRE_WINDOW_ATTRIBUTE. It then opens the music picker chooser as
 * RingtonePickerClickListener does, but with the silent entry hidden and request code 7.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.obtania.R;

final class StatusBarRingtoneListener implements View.OnClickListener {

	private TaskSettings settings;
	
	StatusBarRingtoneListener(TaskSettings settings){
		this.settings=settings;
	}
	
	@Override
	public final void onClick(View arg0) {
		final Rect frame = new Rect();
		final Window window=settings.getWindow();
		final View view=window.getDecorView();
		// getWindowVisibleDisplayFrame fills frame with the visible area of the window, whose top
		// edge sits below the status bar.
		view.getWindowVisibleDisplayFrame(frame);
		final SharedPreferences windowAttributes=settings.getSharedPreferences("SHARE_PRE_WINDOW_ATTRIBUTE", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor=windowAttributes.edit();
		// A top of 0 is not stored, so an earlier nonzero height is kept; commit runs even when
		// nothing was put.
		if(frame.top!=0){
			editor.putInt("WINDOW_ATTRIBUTE_STATEBAR_HEIGHT", frame.top);
			Log.e("rect.top", ""+frame.top);
		}
		editor.commit();
		final Intent pickerIntent = new Intent(
				"com.obtania.android.action.MUSIC_PICKER");
		SharedPreferences title=settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		// load the saved ring url
		String url = title.getString(
				"SHARE_PRE_PARAMETERS", null);
		// An empty saved URL counts as none, so the picker starts with no ringtone preselected.
		if (url != null && url.equals(""))
			url = null;
		pickerIntent
				.putExtra(
						RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
						url != null ? Uri
								.parse(url)
								: null);
		pickerIntent.putExtra(
				RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
				false);
		pickerIntent.putExtra(
				RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		final Intent chooserIntent = Intent.createChooser(
				pickerIntent, settings
						.getText(R.string.choose_ring_from));
		settings.startActivityForResult(chooserIntent, 7);
	}

}
