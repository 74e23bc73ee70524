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

/**
 * Records the status bar height, then opens the music picker with the saved ringtone preselected.
 * The result returns with request code 7.
 */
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
		view.getWindowVisibleDisplayFrame(frame);
		final SharedPreferences share=settings.getSharedPreferences("SHARE_PRE_WINDOW_ATTRIBUTE", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor2=share.edit();
		// The visible frame's top edge is taken as the status bar height. A top of 0, e.g. in full
		// screen, keeps the last stored height.
		if(frame.top!=0){
			editor2.putInt("WINDOW_ATTRIBUTE_STATEBAR_HEIGHT", frame.top);
			Log.e("rect.top", ""+frame.top);
		}
		editor2.commit();
		final Intent chooserIntent = new Intent(
				"com.obtania.android.action.MUSIC_PICKER");
		SharedPreferences share2=settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		// load the saved ring url
		String url = share2.getString(
				"SHARE_PRE_PARAMETERS", null);
		// An empty saved value counts as no ringtone, so nothing is preselected.
		if (url != null && url.equals(""))
			url = null;
		chooserIntent
				.putExtra(
						RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
						url != null ? Uri
								.parse(url)
								: null);
		chooserIntent.putExtra(
				RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
				false);
		// This picker offers neither default nor silent.
		chooserIntent.putExtra(
				RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		final Intent mainIntent = Intent.createChooser(
				chooserIntent, settings
						.getText(R.string.choose_ring_from));
		settings.startActivityForResult(mainIntent, 7);
	}

}
