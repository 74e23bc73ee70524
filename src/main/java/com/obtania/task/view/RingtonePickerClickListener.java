/*
 * Opens a chooser for the app's music picker action, preselecting the ringtone URI saved in the
 * task parameters and offering silent but not the default entry; the pick comes back with request
 * code 10.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import com.obtania.R;

final class RingtonePickerClickListener implements View.OnClickListener {
	
	private TaskSettings settings;
	
	RingtonePickerClickListener(TaskSettings settings){
		this.settings=settings;
	}
	
	@Override
	public final void onClick(View arg0) {
		final Intent pickerIntent = new Intent("com.obtania.android.action.MUSIC_PICKER");
		// Reassigns the preferences field on TaskSettings, so later reads through that field use
		// SHARE_PRE_TITLE.
		settings.preferences = settings.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		//load the saved ring url
		String url=settings.preferences.getString("SHARE_PRE_PARAMETERS", null);
		// An empty saved string counts as no saved URI, so the picker gets null instead of a
		// parsed empty URI.
		if(url != null && url.equals(""))
			url = null;
		pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, url != null? Uri.parse(url) : null);
		pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		pickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
		final Intent chooserIntent = Intent.createChooser(pickerIntent, settings.getText(R.string.choose_ring_from));
		settings.startActivityForResult(chooserIntent, 10);
	}

}
