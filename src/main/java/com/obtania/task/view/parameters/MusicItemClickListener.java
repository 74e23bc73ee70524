/*
 * Turns a tapped row of the music list into a content URI for that audio item. It stores the URI
 * string under SHARE_PRE_PARAMETERS and closes the host with RESULT_OK.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class MusicItemClickListener implements OnItemClickListener {

	private ParametersMusic music;
	MusicItemClickListener(ParametersMusic music){
		this.music = music;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The adapter row id is appended as a path segment to the external audio URI. This works
		// because the row id is the media row's id.
		Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/" + String.valueOf(id));
		Log.v("uri", uri.toString());
		SharedPreferences.Editor editor = music.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
    	editor.putString("SHARE_PRE_PARAMETERS", uri.toString());
    	editor.commit();
    	
    	// No intent data is attached; the caller finds the choice in the shared preferences.
    	music.setResult(Activity.RESULT_OK);
		music.finish();
	}
}
