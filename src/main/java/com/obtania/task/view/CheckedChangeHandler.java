/*
 * Handles a toggle of a compound button on the task settings screen. It rewrites the stored
 * parameter string as a single true or false entry. It also replaces the parenthesized suffix of
 * the stored display name with the allow or forbid label, updating both the title view and shared
 * preferences in one commit.
 */
package com.obtania.task.view;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obtania.R;

import java.util.ArrayList;

final class CheckedChangeHandler implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private TaskSettings settings;

	CheckedChangeHandler(TaskSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean isChecked) {
		ArrayList parameters = new ArrayList();
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		String displayName = settings.preferences.getString("SHARE_PRE_NAME_DISPLAY",
				null);
		// Keeps only the text before the first "(", so repeated toggles replace the suffix instead
		// of stacking it: "Task(x)" becomes "Task" before the new label is appended.
		displayName = displayName.split("\\u0028")[0];

		if (isChecked) {
			parameters.add("true");
			displayName = (new StringBuilder(String.valueOf(displayName))).append("(")
					.append(settings.getResources().getString(R.string.allow))
					.append(")").toString();
		} else {
			parameters.add("false");
			displayName = (new StringBuilder(String.valueOf(displayName))).append("(")
					.append(settings.getResources().getString(R.string.forbit))
					.append(")").toString();
		}
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.preferences
				.edit();
		// ArrayList.toString gives "[true]" or "[false]", and that bracketed form is what gets
		// stored as the parameters.
		editor.putString("SHARE_PRE_PARAMETERS", parameters.toString());
		((TextView) settings.findViewById(R.id.tasksettingstitle))
				.setText(displayName);
		editor.putString("SHARE_PRE_NAME_DISPLAY", displayName);
		editor.commit();
	}
}
