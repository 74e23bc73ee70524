/*
 * Handles a task row's toggle. It flips that task's entry in the adapter's checkStates, passes the
 * new state to the scheduler, stores the recomputed next time in the row's map under nexttime, and
 * then starts InitialService. The scheduler is opened with the adapter's context before
 * setAvailable and computeNextTime, and it is closed only after the service start request.
 */
package com.obtania.task.view.tasklist;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.obtania.service.InitialService;
import com.obtania.task.scheduler.TaskScheduler;

import java.util.Map;

final class ToggleClickListener implements View.OnClickListener {
    private TaskListAdapter adapter;

    private final int position;

    ToggleClickListener(final TaskListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // getView seeded this entry when the row was bound. The new state is its negation, so a
        // task shown as started becomes stopped.
        Boolean isStarted = (Boolean) adapter.checkStates.get(((Map) adapter.items.get(position))
                .get("ID"));
        adapter.checkStates.put(((Map) adapter.items.get(position))
                .get("ID"), !isStarted);
        for (Object key : adapter.checkStates.keySet()) {
            Log.v(Integer.toString(position) + key,
                    Boolean.toString((Boolean) adapter.checkStates.get(key)));
        }
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.open(adapter.context);
        scheduler.setAvailable((String) ((Map) adapter.items.get(position))
                .get("ID"), !isStarted);

        ((Map) adapter.items.get(position)).put("nexttime", scheduler.computeNextTime((String) ((Map) adapter.items.get(position))
                .get("ID")));
        adapter.context.startService(new Intent(adapter.context,
                InitialService.class));
        scheduler.close();
    }
}
