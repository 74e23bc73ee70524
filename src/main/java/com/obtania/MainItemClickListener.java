/*
 * Handles a tap on a task row. It moves the highlight to that row, records the view, position and
 * task ID on Main, and replaces the row's RemindInfo text with the task's next run time. If a
 * different row was selected before, its RemindInfo text is first restored from the "info" entry
 * of its map in taskList.
 */
package com.obtania;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtania.datetime.DateFormatter;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;

import java.util.Date;
import java.util.Map;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
	private Main main;

	MainItemClickListener(Main main) {
		this.main = main;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		taskScheduler.open(main);
		if ((main.selectedTaskId != null) && (main.selectedView != null)
				&& (main.selectedView != view)) {
			// The restore must run before selectedPosition is overwritten below, because it reads
			// the previous row's entry.
			TextView textView = (TextView)main.selectedView.findViewById(R.id.RemindInfo);
			String infoText = (String)((Map)main.taskList.get(main.selectedPosition)).get("info");
			textView.setText(infoText);
			
		}

		Main.highlightSelectedView(main, view);
		main.selectedView = view;
		main.selectedPosition = position;
		main.selectedTaskId = (String) ((Map)main.taskList.get(position)).get("ID");
		TaskRecord task = taskScheduler.getTask(main.selectedTaskId);
        TextView nextExecuteView = (TextView)view.findViewById(R.id.RemindInfo);
        nextExecuteView.setText(DateFormatter.formatDateTime(main, new Date(task.getNextTime())));
        // A next time of 0 means there are no further runs, so the epoch date formatted just above
        // is replaced with the finished label.
        if (task.getNextTime() == 0){
        	 nextExecuteView.setText(R.string.finished);
        }
        taskScheduler.close();
	}
}
