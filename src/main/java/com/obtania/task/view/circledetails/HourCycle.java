/*
 * Reuses DayCycle's screen and replaces its list with sixty minute rows, where each position
 * equals its label (position 15 shows "15"). Stored positions are therefore the minutes
 * themselves.
 */
package com.obtania.task.view.circledetails;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.obtania.R;

/**
 * Minute-of-hour picker in which list positions 0 to 59 are the minutes themselves; saved and
 * restored as the positions, as DayCycle does its hours.
 */
public class HourCycle extends DayCycle {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hourCycleTitle);
        String[] minutes = new String[60];
        for (int i = 0; i < minutes.length; ++i) {
            minutes[i] = Integer.toString(i);
        }
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice, minutes));
        // Runs after the new adapter is set, so the restored positions apply to the minute rows.
        restoreSelection();
    }
}
