/*
 * Receives the picked time, writes it onto the settings time button as HH:mm, then saves the date
 * and time and calls updateCircleText.
 */
package com.obtania.task.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

	private TimeEditClickListener host;
	
	TimeSetHandler(TimeEditClickListener host){
		this.host = host;
	}
	
	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		Calendar timepoint = Calendar.getInstance();
	    timepoint.set(Calendar.HOUR_OF_DAY, hourOfDay);
	    timepoint.set(Calendar.MINUTE, minute);
	    // HH is the 24-hour field, so hour 9 and minute 5 print as 09:05, and hour 21 prints as
	    // 21.
	    SimpleDateFormat df=new SimpleDateFormat("HH:mm");
	    String strTime = df.format(timepoint.getTime());
		host.settings.timeButton.setText(strTime);
		
		TaskSettings.saveDateTime(host.settings);
		host.settings.updateCircleText();

	}

}
