/*
 * Deletes the selected task when clicked. It removes the record through TaskScheduler, restarts
 * InitialService, drops the row at the saved position from taskList and refreshes the adapter. If
 * nothing is selected, it only shows a warning toast.
 */
package com.obtania;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtania.service.InitialService;
import com.obtania.task.scheduler.TaskScheduler;

final class MainDeleteTaskListener implements android.view.View.OnClickListener {
	private Main main;

	MainDeleteTaskListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		if (main.selectedTaskId != null) {
			TaskScheduler taskScheduler = TaskScheduler.getInstance();
			taskScheduler.open(main);
			taskScheduler.deleteTask(main.selectedTaskId);
			Intent intent = new Intent(main, InitialService.class);
			main.startService(intent);
			taskScheduler.close();

			// The row is removed by selectedPosition, so that position must still point at the row
			// whose ID was just deleted.
			main.taskList.remove(main.selectedPosition);
			main.taskAdapter.notifyDataSetChanged();
			// clear the selection
			main.selectedTaskId = null;
			// Passing null removes the highlight, and because selectedTaskId is now null, a second
			// click shows the warning instead of deleting again.
			Main.highlightSelectedView(main, null);
		} else {
			Toast.makeText(main, R.string.deleteTaskWarning, Toast.LENGTH_SHORT)
					.show();
		}

	}
}
