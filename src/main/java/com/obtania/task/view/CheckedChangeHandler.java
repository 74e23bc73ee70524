package com.obtania.task.view;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obtania.R;

import java.util.ArrayList;

/**
 * Stores the allow or forbid choice as this task's parameters and tags the display name with the
 * matching label.
 */
final class CheckedChangeHandler implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private TaskSettings settings;

	CheckedChangeHandler(TaskSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean flag) {
		ArrayList arraylist = new ArrayList();
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		String s = settings.preferences.getString("SHARE_PRE_NAME_DISPLAY",
				null);
		// Cuts the name at its first "(", dropping the old label, so "Name(old)" becomes "Name"
		// before the new "(label)" is added.
		s = s.split("\\u0028")[0];

		if (flag) {
			arraylist.add("true");
			s = (new StringBuilder(String.valueOf(s))).append("(")
					.append(settings.getResources().getString(R.string.allow))
					.append(")").toString();
		} else {
			arraylist.add("false");
			s = (new StringBuilder(String.valueOf(s))).append("(")
					.append(settings.getResources().getString(R.string.forbit))
					.append(")").toString();
		}
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.preferences
				.edit();
		// The one-item list is saved as "[true]" or "[false]".
		editor.putString("SHARE_PRE_PARAMETERS", arraylist.toString());
		((TextView) settings.findViewById(R.id.tasksettingstitle))
				.setText(s);
		editor.putString("SHARE_PRE_NAME_DISPLAY", s);
		editor.commit();
		return;
	}
}
