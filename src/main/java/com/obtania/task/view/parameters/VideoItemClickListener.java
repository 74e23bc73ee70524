/*
 * Turns a tapped row of the video list into a content URI for that video. It stores the URI string
 * under SHARE_PRE_PARAMETERS and closes the host with RESULT_OK.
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

final class VideoItemClickListener implements OnItemClickListener {
	private ParametersVideo video = null;
	VideoItemClickListener(ParametersVideo video){
		this.video = video;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		// The row id comes from the cursor's _id column, so it is the video's MediaStore id,
		// appended as a path segment.
		Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/" + String.valueOf(id));
		Log.v("uri", uri.toString());
		SharedPreferences.Editor editor = video.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
    	editor.putString("SHARE_PRE_PARAMETERS", uri.toString());
    	editor.commit();
    	
    	// No intent data is attached; the caller reads the choice from the shared preferences.
    	video.setResult(Activity.RESULT_OK);
		video.finish();
	}
}
