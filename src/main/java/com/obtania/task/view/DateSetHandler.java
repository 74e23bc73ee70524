/*
 * Receives the date picked in a date dialog, writes it onto the settings date button as
 * yyyy-MM-dd, then saves the date and time and calls updateCircleText.
 */
package com.obtania.task.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	
	private DateEditClickListener host;
	
	DateSetHandler(DateEditClickListener host){
		this.host = host;
	}
	
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar timepoint = Calendar.getInstance();
	    // monthOfYear is zero-based like Calendar.MONTH, so picker month 0 prints as 01.
	    timepoint.set(year, monthOfYear, dayOfMonth);
	    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
	    String strDate = df.format(timepoint.getTime());
		host.settings.dateButton.setText(strDate);
		
		TaskSettings.saveDateTime(host.settings);
		host.settings.updateCircleText();
	}

	
}
