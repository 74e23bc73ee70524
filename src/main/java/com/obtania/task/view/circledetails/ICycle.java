/*
 * Base screen for the checkbox list pickers. onCreate loads the checkbox panel layout and attaches
 * the four button listeners, each of which calls back into this class. Subclasses must assign
 * listView and its adapter after calling super.onCreate, because selectAll, hasSelection,
 * getCheckedPositions and saveSelection all read it. The default saveSelection stores one-based
 * positions, together with the cycleType extra, in the preference file the other pickers also use.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class ICycle extends CommonMenu {
    /**
     * Scheduler singleton handle. WeekCycle opens it with its own activity as context.
     */
    TaskScheduler scheduler = TaskScheduler.getInstance();

    protected ListView listView;

    private Button confirmButton;

    private Button cancelButton;

    private Button selectAllButton;

    private Button clearButton;

    protected void saveSelection() {
        String type = getIntent().getStringExtra("cycleType");
        long[] ids = getCheckedPositions();
        List idList = new ArrayList();
        for (int i = 0; i < ids.length; ++i) {
            Log.e("xunhuan", Integer.toString(i) + " "
                    + String.valueOf(ids[i] + 1L));
            // Positions are stored one-based, so checking rows 1 and 4 saves "[2, 5]" through the
            // list's toString.
            idList.add(String.valueOf(ids[i] + 1L));
        }
        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        SharedPreferences.Editor editor = title.edit();
        // The type is stored next to the details so that a restore can reject details saved by a
        // different kind of cycle.
        editor.putString("SHARE_PRE_CIRCLETYPE", type);
        editor.putString("SHARE_PRE_CIRCLEDETAILS", idList.toString());
        editor.commit();
    }

    protected final void selectAll(final boolean check) {
        long count = listView.getCount();
        for (int i = 0; i < count; ++i) {
            listView.setItemChecked(i, check);
        }
    }

    protected final boolean hasSelection() {
        long[] l = getCheckedPositions();
        return l.length != 0;
    }

    /**
     * Collects checked indexes in ascending order into an array sized to the list, then trims it
     * to the number found. When every row is checked, the full array is returned as is. With 7
     * rows and rows 1 and 4 checked, count ends at 2 and the result is {1, 4}. An empty list
     * yields an empty array.
     */
    protected final long[] getCheckedPositions() {
        int count = 0;
        long[] positions = new long[listView.getCount()];
        for (int i = 0; i < listView.getCount(); ++i) {
            if (listView.isItemChecked(i)) {
                positions[count] = i;
                ++count;
            }
        }
        long[] temp;
        if (count == listView.getCount()) {
            temp = positions;
        } else {
            temp = new long[count];
            System.arraycopy(positions, 0, temp, 0, count);
        }
        return temp;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkbox_panel);
        confirmButton = ((Button) findViewById(R.id.confirm));
        cancelButton = ((Button) findViewById(R.id.cancel));
        selectAllButton = ((Button) findViewById(R.id.selectAll));
        clearButton = ((Button) findViewById(R.id.clearAll));
        confirmButton.setOnClickListener(new ConfirmListener(this));
        cancelButton.setOnClickListener(new CancelListener(this));
        selectAllButton.setOnClickListener(new SelectAllListener(this));
        clearButton.setOnClickListener(new ClearAllListener(this));
    }
}
