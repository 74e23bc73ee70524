package com.obtania.task.view.circledetails;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;

/**
 * Day-of-month picker in which list position 0 is day 1; saved as position plus one.
 */
public class MonthCycle extends ICycle {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.monthCycleTitle);
        String[] days = new String[31];
        for (int i = 0; i < days.length; ++i) {
            days[i] = Integer.toString(i + 1);
        }
        listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice, days));
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }
}
