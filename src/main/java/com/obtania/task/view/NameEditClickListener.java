/*
 * Opens an InputDialog prefilled with the current title text. The edited value goes to a
 * ValueChangeListener built around this listener.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.util.InputDialog;

final class NameEditClickListener implements android.view.View.OnClickListener {
	final TaskSettings settings;

	NameEditClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		(new InputDialog(settings, new ValueChangeListener(this), settings.titleView.getText().toString())).show();
	}

}
