/*
 * Lists every video in external media storage, showing title and artist, and lets the user pick
 * one. Rows come straight from a MediaStore cursor. VideoItemClickListener turns the tapped row's
 * id into a stored content URI.
 */
package com.obtania.task.view.parameters;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.Media;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class ParametersVideo extends CommonMenu{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.parameters_music_video);
		
		ListView list = (ListView)findViewById(R.id.lists);
		TextView emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText(R.string.parameters_video_void_text);
		list.setEmptyView(emptyView);
	
		ContentResolver cr = getContentResolver();
		// A null projection returns every column, including the _id column. SimpleCursorAdapter
		// needs that column, and it supplies each row id.
		Cursor cursor = cr.query(Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		// The activity takes charge of the cursor across its lifecycle, so no explicit close is
		// made here.
		startManagingCursor(cursor);
		// Title fills text1 and artist fills text2 of the two-line row.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_2, cursor,
                new String[] {Media.TITLE, Media.ARTIST },
                new int[] { android.R.id.text1, android.R.id.text2 });
		list.setAdapter(adapter);
    
        list.setOnItemClickListener(new VideoItemClickListener(this));
	}
}
