/*
 * Reuses WeekCycle's screen with thirty-one day rows whose label is the position plus one:
 * position 0 shows "1" and position 30 shows "31".
 */
package com.obtania.task.view.circledetails;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.obtania.R;

/**
 * Day-of-month picker in which list position 0 is day 1; saved and restored as position plus one,
 * as WeekCycle does its days.
 */
public class MonthCycle extends WeekCycle {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.monthCycleTitle);
        String[] days = new String[31];
        for (int i = 0; i < days.length; ++i) {
            days[i] = Integer.toString(i + 1);
        }
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice, days));
        // Called only after setAdapter, so the restored days index into these 31 rows.
        restoreSelection();
    }
}
