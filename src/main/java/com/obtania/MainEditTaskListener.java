package com.obtania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obtania.task.model.Task2;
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
			Task2 task2 = taskScheduler.getTask(main.selectedTaskId);
			SharedPreferences sharedpreferences = main.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			// Cleared first so values from another task do not leak into this edit.
			editor.clear();
			editor.putString("SHARE_PRE_ID", task2.getId());
			editor.putString("SHARE_PRE_NAME", task2.getName());
			editor.putString("SHARE_PRE_NAME_DISPLAY", task2.getDisplayName());
			// SHARE_PRE_NEXTTIME is not written here, so after clear() it is absent on this path.
			editor.putString("SHARE_PRE_TIME",
			Long.toString(task2.getTime()));
			editor.putString("SHARE_PRE_CIRCLETYPE",
					task2.getCircleType());
			editor.putString("SHARE_PRE_CIRCLEDETAILS",
					task2.getCircleDetails().toString());
			editor.putString("SHARE_PRE_PARAMETERS",
					task2.getParameters().toString());
			if (task2.getName().equals("SMS")) {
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
