/*
 * Starts a new task definition when the add button is clicked. It wipes the shared
 * "SHARE_PRE_TITLE" preferences, seeds a weekly recurrence with days 1 through 7, commits the
 * changes and then opens TaskSelect.
 */
package com.obtania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obtania.task.view.TaskSelect;

final class MainAddTaskListener implements View.OnClickListener {
	private Main main;

	MainAddTaskListener(Main main) {
		this.main = main;
	}

	public final void onClick(View view) {
		SharedPreferences sharedpreferences = main.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// Clearing first removes SHARE_PRE_ID and the other keys that the edit and long-press
		// listeners write to the same preferences file.
		editor.clear();
		editor.putString("SHARE_PRE_CIRCLETYPE", "WEEK");
		editor.putString("SHARE_PRE_CIRCLEDETAILS", "[1,2,3,4,5,6,7]");
		editor.commit();
		Intent intent = new Intent();
		intent.setClass(main, TaskSelect.class);
		main.startActivity(intent);
	}
}
