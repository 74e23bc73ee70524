/*
 * Opens TaskDetails for the long-pressed row without changing the selection Main keeps. The task
 * ID comes from the "ID" entry of that row's map in taskList. The full TaskRecord is loaded
 * through TaskScheduler, and its fields are written as strings into the cleared "SHARE_PRE_TITLE"
 * preferences, including the next run time, which the edit listener leaves out. After the commit
 * and the scheduler close, TaskDetails is started for a result with request code 1.
 */
package com.obtania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.TaskDetails;

import java.util.Map;

final class MainItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private Main main;

	MainItemLongClickListener(Main main) {
		this.main = main;
	}

	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		// The position indexes taskList directly, so the list must stay in the same order as the
		// adapter's rows.
		String taskId = (String) ((Map)main.taskList.get(position)).get("ID");
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		taskScheduler.open(main);
		TaskRecord task = taskScheduler.getTask(taskId);
		SharedPreferences sharedpreferences = main.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// Clearing matters because the extra-parameters key is written only for SMS tasks; without
		// it, a value left by an earlier SMS task could remain.
		editor.clear();
		editor.putString("SHARE_PRE_ID", task.getId());
		editor.putString("SHARE_PRE_NAME", task.getName());
		editor.putString("SHARE_PRE_NAME_DISPLAY",
				task.getDisplayName());
		editor.putString("SHARE_PRE_TIME",
				Long.toString(task.getTime()));
		// The next time is stored as text, so a finished task is stored as "0", the same value
		// MainItemClickListener shows as finished.
		editor.putString("SHARE_PRE_NEXTTIME",
				Long.toString(task.getNextTime()));
		editor.putString("SHARE_PRE_CIRCLETYPE",
				task.getCircleType());
		editor.putString("SHARE_PRE_CIRCLEDETAILS",
				task.getCircleDetails().toString());
		editor.putString("SHARE_PRE_PARAMETERS",
				task.getParameters().toString());
		// For SMS tasks the extra parameters hold the message text the alarm path passes to
		// SendSmsEvent.
		if (task.getName().equals("SMS")) {
			editor.putString("SHARE_PRE_EXTRA_PARAMETERS",
					taskScheduler.getExtraParameters(taskId));
		}
		editor.commit();
		taskScheduler.close();
		Intent intent = new Intent();
		intent.setClass(main, TaskDetails.class);
		main.startActivityForResult(intent, 1);
		// Returning true consumes the long press, so no item click follows.
		return true;
	}
}
