/*
 * Opens a 24-hour time picker preset to the hour and minute parsed from the time button's HH:mm
 * text. The chosen time goes to a TimeSetHandler built around this listener. If parsing fails, the
 * stack trace is printed and no dialog appears.
 */
package com.obtania.task.view;

import android.app.TimePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class TimeEditClickListener implements android.view.View.OnClickListener {
	final TaskSettings settings;

	TimeEditClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		try {
			(new TimePickerDialog(settings, new TimeSetHandler(this), (new SimpleDateFormat("HH:mm"))
				.parse(settings.timeButton.getText().toString()).getHours(), (new SimpleDateFormat("HH:mm"))
				.parse(settings.timeButton.getText().toString()).getMinutes(), true)).show();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

}
