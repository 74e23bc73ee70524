package com.obtania;

import android.view.View;
import android.widget.Toast;

import com.obtania.sort.ListSorter;

final class MainClearAllListener implements android.view.View.OnClickListener {

	private Main main;

	MainClearAllListener(Main main) {
		this.main = main;
	}

	public final void onClick(View view) {
		Toast.makeText(main, R.string.clearAllSaved, Toast.LENGTH_SHORT)
				.show();
		// Sorting can move rows, so the stored selection is cleared rather than left pointing at a
		// different position.
		ListSorter.sortByNextTime(main.taskList);
		main.taskAdapter.notifyDataSetChanged();
		// reset the title
		main.selectedTitle = null;
		Main.highlightSelectedView(main, null);
	}
}
