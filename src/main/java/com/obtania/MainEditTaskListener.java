/*
 * Loads the selected task and opens TaskSelect to edit it. The full TaskRecord is read through
 * TaskScheduler, and each field is written as a string into the cleared "SHARE_PRE_TITLE"
 * preferences. This is the same file MainAddTaskListener seeds for a new task, but here it also
 * holds SHARE_PRE_ID and the stored timing and parameters. The scheduler stays open from getTask
 * through getExtraParameters and is closed after the commit. TaskSelect is started only after the
 * commit.
 */
package com.obtania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.TaskSelect;

final class MainEditTaskListener implements View.OnClickListener {

	private Main main;

	MainEditTaskListener(Main main) {
		this.main = main;
	}

	public final void onClick(View view) {
		// selectedTaskId holds the task ID of the tapped row; null means nothing is selected, so a
		// warning is shown instead.
		if (main.selectedTaskId != null)// edit
		{
			TaskScheduler taskScheduler = TaskScheduler.getInstance();
			taskScheduler.open(main);
			TaskRecord task = taskScheduler.getTask(main.selectedTaskId);
			SharedPreferences sharedpreferences = main.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.clear();
			editor.putString("SHARE_PRE_ID", task.getId());
			editor.putString("SHARE_PRE_NAME", task.getName());
			editor.putString("SHARE_PRE_NAME_DISPLAY", task.getDisplayName());
			// Preferences store only strings here, so the long time becomes its decimal text; for
			// example, 90000 is stored as "90000".
			editor.putString("SHARE_PRE_TIME",
			Long.toString(task.getTime()));
			editor.putString("SHARE_PRE_CIRCLETYPE",
					task.getCircleType());
			// Circle details and parameters are stored through toString(), so any reader must
			// parse whatever text those objects produce.
			editor.putString("SHARE_PRE_CIRCLEDETAILS",
					task.getCircleDetails().toString());
			editor.putString("SHARE_PRE_PARAMETERS",
					task.getParameters().toString());
			// This check uses case-sensitive equals, unlike the equalsIgnoreCase dispatch in
			// AlarmReceiver, so only the exact name "SMS" gets extra parameters.
			if (task.getName().equals("SMS")) {
				editor.putString("SHARE_PRE_EXTRA_PARAMETERS",
						taskScheduler.getExtraParameters(main.selectedTaskId));
			}
			editor.commit();
			taskScheduler.close();

			Intent intent = new Intent();
			intent.setClass(main, TaskSelect.class);
			main.startActivity(intent);
		} else {
			Toast.makeText(main, R.string.editTaskWarning, Toast.LENGTH_SHORT)
					.show();
		}

	}
}
