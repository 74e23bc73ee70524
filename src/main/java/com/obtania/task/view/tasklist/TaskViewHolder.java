/*
 * Per-row cache of the three text views and the toggle. TaskListAdapter fills it on inflation and
 * reads it back from the row's tag when a view is reused.
 */
package com.obtania.task.view.tasklist;

import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * 该类保存的就是列表项中对应的组件
 */
public final class TaskViewHolder {
    private TaskListAdapter adapter;

    public TextView timeText;

    public TextView titleText;

    public TextView infoText;

    public ToggleButton toggle;

    public TaskViewHolder(final TaskListAdapter adapter) {
        this.adapter = adapter;
    }
}
