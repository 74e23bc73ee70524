/*
 * List adapter for task rows, where each item is a Map read by the keys ID, isStart, time, title
 * and info. checkStates maps each task ID to the Boolean shown on that row's toggle. It is seeded
 * from isStart the first time an ID is bound, and ToggleClickListener flips it later, reading it
 * together with items and context through package access. getView recycles rows through a
 * TaskViewHolder kept in the row tag and attaches a fresh ToggleClickListener for the row's
 * current position on every bind.
 */
package com.obtania.task.view.tasklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obtania.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private TaskViewHolder holder = null;

    List items;

    Context context;

    /**
     * Keyed by task ID rather than position, so a toggled state stays with its task when rows are
     * recycled or shown at another position.
     */
    Map checkStates = new HashMap();

    public TaskListAdapter(final Context context, final List list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int pos) {
        return null;
    }

    @Override
    public final long getItemId(final int pos) {
        return 0;
    }

    /**
     * 该方法返回的就是ListView中的每一个条目
     */
    @Override
    public final View getView(final int position, final View view,
            final ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            holder = new TaskViewHolder(this);
            rowView = inflater.inflate(R.layout.tasklist_item, null);
            holder.timeText = (TextView) rowView.findViewById(R.id.RemindTime);
            holder.titleText = (TextView) rowView
                    .findViewById(R.id.RemindContent);
            holder.infoText = (TextView) rowView.findViewById(R.id.RemindInfo);
            holder.toggle = (ToggleButton) rowView.findViewById(R.id.RemindStateButton);
            rowView.setTag(holder);

            // Seeds this row's state from its isStart value, unless a toggle already set it.
            if (!checkStates.containsKey(((Map) items.get(position)).get("ID"))) {
                checkStates.put(((Map) items.get(position)).get("ID"),
                        ((Map) items.get(position)).get("isStart"));
            }
        } else {
            holder = (TaskViewHolder) rowView.getTag();
            // The same seeding applies to recycled rows, because a reused view may now show a task
            // that was not bound before.
            if (!checkStates.containsKey(((Map) items.get(position)).get(
                    "ID"))) {
                checkStates.put(((Map) items.get(position)).get("ID"),
                        ((Map) items.get(position)).get("isStart"));
            }
        }
        holder.timeText.setText((String) ((Map) items.get(position)).get("time"));
        holder.titleText.setText((String) ((Map) items.get(position))
                .get("title"));
        holder.infoText.setText((String) ((Map) items.get(position)).get(
                "info"));
        final String id = (String) ((Map) items.get(position)).get("ID");
        // The toggle is always set from checkStates, which overwrites any state the recycled view
        // still showed.
        if ((Boolean) checkStates.get(id)) {
            holder.toggle.setChecked(true);
        } else {
            holder.toggle.setChecked(false);
        }
        rowView.setTag(holder);
        // A new listener on every bind ties the click to the position this view now shows, not the
        // one it showed before recycling.
        holder.toggle.setOnClickListener(new ToggleClickListener(this, position));

        return rowView;
    }
}
