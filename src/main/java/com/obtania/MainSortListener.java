/*
 * Sorts Main's task list by next run time, redraws it and drops the row selection with its
 * highlight. It reads and writes Main's fields directly, so it must hold the live Main.
 */
package com.obtania;

import android.view.View;
import android.widget.Toast;

import com.obtania.sort.ListSorter;

final class MainSortListener implements android.view.View.OnClickListener {

	private Main main;

	MainSortListener(Main main) {
		this.main = main;
	}

	public final void onClick(View view) {
		Toast.makeText(main, R.string.clearAllSaved, Toast.LENGTH_SHORT)
				.show();
		// Sorting can move rows, so the stored selection is cleared rather than left pointing at a
		// different position.
		ListSorter.sortByNextTime(main.taskList);
		// The adapter is told only after sorting, so the rows redraw in the new order.
		main.taskAdapter.notifyDataSetChanged();
		// clear the selection
		main.selectedTaskId = null;
		Main.highlightSelectedView(main, null);
	}
}
