/*
 * Saves the task being edited. It flushes the date and time into preferences, reads the task
 * fields stored under SHARE_PRE_* keys, and, if the points checks pass, inserts a new TaskRecord
 * or updates the existing one in the task registry. It then recomputes the next run time, starts
 * InitialService, and returns to Main. Missing parameters or cycle details stop the save with a
 * toast. Failing the points checks shows a warning dialog instead.
 */
package com.obtania.task.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.service.InitialService;
import com.obtania.task.model.TaskRecord;

final class SaveTaskClickListener implements
		android.view.View.OnClickListener {
	private TaskSettings settings;

	SaveTaskClickListener(TaskSettings settings) {
		this.settings = settings;
	}

	public final void onClick(View view) {
		// Called before the preferences are read, so whatever it stores is picked up by the reads
		// below.
		TaskSettings.saveDateTime(settings);
		settings.preferences = settings.getSharedPreferences(
				"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		String id = settings.preferences.getString(
				"SHARE_PRE_ID", null);
		String name = settings.preferences.getString(
				"SHARE_PRE_NAME", null);
		String time = settings.preferences.getString(
				"SHARE_PRE_TIME", null);
		String circleType = settings.preferences.getString(
				"SHARE_PRE_CIRCLETYPE", null);
		String circleDetails = settings.preferences.getString(
				"SHARE_PRE_CIRCLEDETAILS", null);
		String parameters = settings.preferences.getString(
				"SHARE_PRE_PARAMETERS", null);
		// Only parameters and cycle details are checked here. A null id is allowed and marks a new
		// task, which selects the insert branch.
		if (parameters == null || circleDetails == null) {
			Toast.makeText(settings, R.string.tastsettings_savefailed, Toast.LENGTH_SHORT).show();
		} else {
			// The points check and spend come before any write, so a refused save leaves the
			// registry untouched.
			if (!TaskSettings.hasEnoughPoints(settings) || !TaskSettings.confirmPoints(settings)) {
				// Shown when either points check fails. Confirm leads to
				// PointsManager.showOffers2, and cancel only closes the dialog.
				TaskSettings taskSettings = settings;
				(new AlertDialog.Builder(taskSettings))
						.setIcon(R.drawable.ic_toast_warn)
						.setTitle(R.string.tastparameters_dilaog_name)
						.setMessage(2131034270).setPositiveButton(R.string.confirm,
								new DialogConfirmListener(taskSettings))
						.setNegativeButton(R.string.cancel,
								new DialogCancelListener(
										taskSettings)).show();
			} else {

				TaskSettings.saveDisplayName(settings);
				// For MUSIC tasks the volume parameter is written to preferences first, so
				// parameters is reread to pick up that value before the record is built.
				if (name.equals("MUSIC")) {
					TaskSettings.saveMusicVolumeParameter(settings);
					//更新参数列表
					parameters = settings.preferences.getString(
							"SHARE_PRE_PARAMETERS", null);
				}

				// Read only after saveDisplayName has run, so it sees what that call stored.
				String displayName = settings.preferences.getString(
						"SHARE_PRE_NAME_DISPLAY", null);

				if (id == null) {
					TaskRecord task = new TaskRecord(
							null, name,
							Long.parseLong(time), 0L, circleType, circleDetails, parameters, "true", displayName);

					settings.taskRegistry.insertTask(task);
					// The id produced by the insert. computeNextTime needs it below.
					String newId = settings.taskRegistry.getLastInsertedId();

					// SMS tasks also store SHARE_PRE_EXTRA_PARAMETERS against the new id, so this
					// must come after the insert.
					if (name.equals("SMS")) {
						settings.taskRegistry
								.insertExtraParameters(settings.taskRegistry
										.getLastInsertedId(),
										settings.preferences.getString(
												"SHARE_PRE_EXTRA_PARAMETERS",
												null));
					}

					// Runs last, once the record and any SMS extra parameters are written under
					// newId.
					settings.taskRegistry
							.computeNextTime(newId);
				} else {
					TaskRecord task = new TaskRecord(id,
							name, Long.parseLong(time), 0L, circleType, circleDetails, parameters, "true", displayName);
					// Existing tasks keep their id and are updated in place. For SMS, the extra
					// parameters are updated rather than inserted.
					settings.taskRegistry.updateTask(task);
					if (name.equals("SMS")) {
						settings.taskRegistry
								.updateExtraParameters(id,
										settings.preferences.getString(
												"SHARE_PRE_EXTRA_PARAMETERS",
												null));
					}
					settings.taskRegistry
							.computeNextTime(id);

				}
				// 启动服务,刷新服务
				settings.startService(new Intent(
						settings, InitialService.class));
				// 跳转到主页面
				Intent intent = new Intent();
				intent.setClass(settings, Main.class);
				// CLEAR_TOP brings an existing Main to the front and drops the activities above
				// it, so Back does not return to this screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				settings.startActivity(intent);
				// Finishes this activity explicitly as well, so it closes even when Main was not
				// below it in the stack.
				settings.finish();
			}
		}
	}

}
