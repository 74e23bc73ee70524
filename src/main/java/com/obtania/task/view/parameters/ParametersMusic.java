/*
 * Lists the audio tracks in external media storage, with the title above the artist, so one can be
 * chosen as a task parameter. Clicks go to MusicItemClickListener, and an explanatory empty text
 * appears when no track is found.
 */
package com.obtania.task.view.parameters;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

//-----------------------------------------------------------------------------
// ParametersMusic
//-----------------------------------------------------------------------------
public class ParametersMusic extends CommonMenu {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parameters_base);

		final ListView listView = (ListView) this.findViewById(R.id.paramList);
		final TextView emptyView = (TextView) this
				.findViewById(R.id.empty_param);
		emptyView.setText(R.string.parameterName_no_music);
		listView.setEmptyView(emptyView);

		final ContentResolver cr = this.getContentResolver();
		// A null projection returns every column, including the _id column that
		// SimpleCursorAdapter requires.
		final Cursor cursor = cr.query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
				null);
		// The activity now manages the cursor through its lifecycle, so it is not closed here.
		startManagingCursor(cursor);
		// Columns map to views by array position: TITLE fills text1 and ARTIST fills text2 of the
		// two-line row.
		final ListAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_list_item_2, cursor, new String[] {
						MediaStore.Audio.Media.TITLE,
						MediaStore.Audio.Artists.ARTIST }, new int[] {
						android.R.id.text1, android.R.id.text2, });

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new MusicItemClickListener( this));
	}

}
