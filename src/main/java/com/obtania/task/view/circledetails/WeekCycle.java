/*
 * Weekday picker built on the checkbox list base. onCreate opens the inherited scheduler, fills
 * the list with localized day names and then restores the checked days. Saving is inherited from
 * the base class, which writes one-based positions, and restoreSelection reads them back with the
 * same offset. Saved details apply only when the stored cycle type equals the incoming cycleType
 * extra. Otherwise all seven days start checked.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;

import java.util.List;

/**
 * Weekday picker in which list position 0 is Sunday and position 6 is Saturday, so position + 1 is
 * Calendar.DAY_OF_WEEK.
 */
public class WeekCycle extends ICycle {
    protected void restoreSelection() {
        String type = getIntent().getStringExtra("cycleType");
        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        String savedCircleType = title.getString("SHARE_PRE_CIRCLETYPE", null);
        String savedCircleDetails = title.getString("SHARE_PRE_CIRCLEDETAILS",
                null);

        // When another picker saved last, its details are ignored rather than read as weekdays.
        if ((savedCircleType != null)
                && (savedCircleType.equals(type))
                && (savedCircleDetails != null)) {
            List idList = IdListParser
                    .parse(savedCircleDetails);
            long count = listView.getCount();
            for (int i = 0; i < count; ++i) {
                // Saved IDs are one-based, so position i matches i + 1; "[1, 3]" checks Sunday and
                // Tuesday.
                if (idList.contains(Integer.toString(i + 1))) {
                    listView.setItemChecked(i, true);
                } else {
                    listView.setItemChecked(i, false);
                }
            }
        } else {
            selectAll(true);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The scheduler is opened with this activity as its context.
        scheduler.open(this);

        setTitle(R.string.weekCycleTitle);
        // The names come from resources, so the text follows the device language while each
        // position keeps its fixed day.
        String[] items = { getResources().getString(R.string.sunday),
                getResources().getString(R.string.monday),
                getResources().getString(R.string.tuesday),
                getResources().getString(R.string.wednesday),
                getResources().getString(R.string.thursday),
                getResources().getString(R.string.friday),
                getResources().getString(R.string.saturday) };
        listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice, items));

        listView.setItemsCanFocus(false);
        // Multiple choice, which the checked-item lookups need.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Runs last, after listView has its adapter, so getCount sees all seven days.
        restoreSelection();

    }
}
