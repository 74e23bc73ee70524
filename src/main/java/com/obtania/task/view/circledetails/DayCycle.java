/*
 * Hour-of-day picker built on the checkbox list base. onCreate fills the list with the 24 hours
 * and restores the checked hours saved in the shared preference file, but only when the saved
 * cycle type matches the incoming cycleType extra. Unlike the base class, it saves zero-based
 * positions, which here equal the hour shown, so checking 0 and 13 stores "[0, 13]".
 * restoreSelection must run after onCreate assigns listView, because it and the inherited
 * selection helpers all read that field.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;

import java.util.ArrayList;
import java.util.List;

public class DayCycle extends ICycle {
    /**
     * The labels are the hours themselves, so a row's position is also its hour.
     */
    private static final String[] hours = new String[] {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };

    protected void restoreSelection() {
        String type = getIntent().getStringExtra("cycleType");
        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        String savedCircleType = title.getString("SHARE_PRE_CIRCLETYPE", null);
        String savedCircleDetails = title.getString("SHARE_PRE_CIRCLEDETAILS",
                null);

        // The details belong to whichever picker saved last. They apply only when that picker had
        // the same cycle type. Otherwise every hour starts checked.
        if ((savedCircleType != null)
                && (savedCircleType.equals(type))
                && (savedCircleDetails != null)) {
            List idList = IdListParser
                    .parse(savedCircleDetails);
            long count = listView.getCount();
            for (int i = 0; i < count; ++i) {
                // Each position is matched as a decimal string against the parsed list, the same
                // form saveSelection writes.
                if (idList.contains(Integer.toString(i))) {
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
    protected final void saveSelection() {
        String type = getIntent().getStringExtra("cycleType");
        long[] ids = getCheckedPositions();
        List idList = new ArrayList();
        // No offset is added, so the stored value is the hour itself. This stays consistent with
        // restoreSelection, which compares against i with no offset.
        for (int i = 0; i < ids.length; ++i) {
            idList.add(String.valueOf(ids[i]));
        }
        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        SharedPreferences.Editor editor = title.edit();
        editor.putString("SHARE_PRE_CIRCLETYPE", type);
        editor.putString("SHARE_PRE_CIRCLEDETAILS", idList.toString());
        editor.commit();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dayCycleTitle);
        listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice, hours));
        listView.setItemsCanFocus(false);
        // Multiple choice, which the checked-position lookups rely on.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        restoreSelection();
    }
}
