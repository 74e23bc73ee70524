/*
 * Opens a date picker preset to the date on the settings screen's date button, parsed as
 * yyyy-MM-dd. The chosen date goes to a DateSetHandler built around this listener.
 */
package com.obtania.task.view;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DateEditClickListener implements android.view.View.OnClickListener {
	final TaskSettings settings;

	DateEditClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		try {
			Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH is zero-based, which is what DatePickerDialog expects. If the button
			// text doesn't parse, the stack trace is printed and no dialog opens.
			calendar.setTime((new SimpleDateFormat("yyyy-MM-dd"))
					.parse(settings.dateButton.getText().toString()));
			(new DatePickerDialog(settings, new DateSetHandler(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))).show();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

}
