/*
 * Runs the task whose alarm has fired. It takes the next task ID from TaskScheduler, loads that
 * task's summary, builds the matching BaseEvent from the task name and advances the schedule. It
 * then executes the event, optionally posts a result notification and restarts InitialService. The
 * scheduler is updated and closed before the event executes. A deleted task, or an alarm more than
 * 30 minutes late, skips execution and only reschedules.
 */
package com.obtania.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.obtania.R;
import com.obtania.event.AirplaneModeEvent;
import com.obtania.event.AlarmVolumeEvent;
import com.obtania.event.ApnEvent;
import com.obtania.event.BaseEvent;
import com.obtania.event.BluetoothEvent;
import com.obtania.event.BroadcastEvent;
import com.obtania.event.CallEvent;
import com.obtania.event.KillAllAppsAction;
import com.obtania.event.KillProcessEvent;
import com.obtania.event.MusicEvent;
import com.obtania.event.MusicVolumeEvent;
import com.obtania.event.RebootEvent;
import com.obtania.event.RingVolumeEvent;
import com.obtania.event.RingerModeEvent;
import com.obtania.event.RingtoneEvent;
import com.obtania.event.SendSmsEvent;
import com.obtania.event.SetVolumeAction;
import com.obtania.event.ShutdownEvent;
import com.obtania.event.StartActivityEvent;
import com.obtania.event.StartServiceEvent;
import com.obtania.event.SyncEvent;
import com.obtania.event.VibrateModeEvent;
import com.obtania.event.VideoPlayEvent;
import com.obtania.event.VoiceCallVolumeEvent;
import com.obtania.event.WallpaperEvent;
import com.obtania.event.WifiEvent;
import com.obtania.notification.Notifier;
import com.obtania.service.InitialService;
import com.obtania.task.model.Task;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.timer.Scheduler;
import com.obtania.util.WakeLockUtil;

public class AlarmReceiver extends BroadcastReceiver
{
	/**
	 * Holds the event chosen for the current alarm; it is set in the name dispatch and read once
	 * when execute is called.
	 */
	private BaseEvent event;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d("Alarm", "arriveAlarm");
		
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		taskScheduler.open(context);
		// The task is taken from the scheduler's stored next-task ID, not from anything carried in
		// the intent.
		String taskId = taskScheduler.getNextTaskId();
		Task task = taskScheduler.getTaskSummary(taskId);
		// A null summary means the task no longer exists, so the scheduler picks a new next task
		// and InitialService is restarted without running anything.
		if (task == null) {
			Log.e("task", "has been deleted");
			taskScheduler.findNextTask();
			taskScheduler.close();
			context.startService(new Intent(context, InitialService.class));
			return;
		}
		// allow 30 minutes in delay
		if (System.currentTimeMillis() > task.getNextTime() + 30 * 60 * 1000L && task.getNextTime() != 0) {
			// For example, with a next time of 10:00 and a current time of 10:31, the alarm is
			// stale, so next times are refreshed instead of running the missed action. A next time
			// of 0 is never treated as stale.
			Log.v("TIMERANDROID", "Ignoring stale alarm");
			taskScheduler.refreshNextTimes();
			taskScheduler.findNextTask();
			taskScheduler.close();
			context.startService(new Intent(context, InitialService.class));
			return;
		}
		
		// ScreenOffReceiver releases the wake locks again when the screen turns off.
		WakeLockUtil.acquireScreenWakeLock(context);
		String task_name = task.getName();
		// These names also get acquireAndUnlock, covering actions that place calls, play video,
		// start apps, or restart or shut down the device.
		if (task_name.equalsIgnoreCase("RESTART")
				|| task_name.equalsIgnoreCase("SHUTDOWN")
				|| task_name.equalsIgnoreCase("PHONE")
				|| task_name.equalsIgnoreCase("VIDEO")
				|| task_name.equalsIgnoreCase("RUNAPP")
				|| task_name.equalsIgnoreCase("RUNAPPADVANCE")) {
			WakeLockUtil.acquireAndUnlock(context);
		}
		// Names are compared case-insensitively, and RUNAPP and RUNAPPADVANCE both map to
		// StartActivityEvent.
		if (task_name.equalsIgnoreCase("SMS")) {
			// For SMS, the extra parameters hold the message text passed to SendSmsEvent.
			String messageText = taskScheduler.getExtraParameters(taskId);
			event = new SendSmsEvent(task, messageText, context, intent);
		} else if (task_name.equalsIgnoreCase("PHONE")) {
			event = new CallEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("RESTART")) {
			event = new RebootEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("SHUTDOWN")) {
			event = new ShutdownEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("FLIGHTMODE")) {
			
			event = new AirplaneModeEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("WIFI")) {
			event = new WifiEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("MUSIC")) {
			event = new MusicEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("VIDEO")) {
			
			event = new VideoPlayEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("MUTE")) {
			
			event = new RingerModeEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("VIBRATE")) {
			
			event = new VibrateModeEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("RINGVOLUME")) {
			event = new RingVolumeEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("SYSTEMVOLUME")) {
			event = new SetVolumeAction(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("MUSICVOLUME")) {
			event = new MusicVolumeEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("ALARMVOLUME")) {
			event = new AlarmVolumeEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("VOICECALLVOLUME")) {
			event = new VoiceCallVolumeEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("WALLPAPER")) {
			event = new WallpaperEvent(task, context, intent);
		} else if (task_name.equalsIgnoreCase("RUNAPP")) {
			event = new StartActivityEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("RUNAPPADVANCE")) {
			event = new StartActivityEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("TASK_NAME_KILLPROCESS")) {
			event = new KillProcessEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("RUNSERVICE")) {
			event = new StartServiceEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("RUNRECEIVER")) {
			event = new BroadcastEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("TASK_NAME_BLUETOOTH")) {
				event = new BluetoothEvent(task, context, intent);
		}  else if (task_name
				.equalsIgnoreCase("TASK_NAME_APN")) {
			event = new ApnEvent(task, context, intent);
	    }  else if (task_name
				.equalsIgnoreCase("TASK_NAME_AUTOSYNC")) {
			event = new SyncEvent(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("TASK_NAME_KILLAPPS")) {
			event = new KillAllAppsAction(task, context, intent);
		} else if (task_name
				.equalsIgnoreCase("TASK_NAME_CHANGERING")) {
			event = new RingtoneEvent(task, context, intent);
		} 
		
		// The next time and next task are saved before execute, so the schedule is already
		// advanced even if the action restarts or shuts down the device.
		taskScheduler.computeNextTime(taskId);
		taskScheduler.findNextTask();
		taskScheduler.close();
		// The boolean from execute selects between the success and fail labels in the notification
		// text.
		boolean execCorrectly = event.execute();

		SharedPreferences sharedPre = context.getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE);
		// When the config file has no entries, the bar notification defaults to on and the voice
		// notification to off.
		Boolean noti_bar = sharedPre
				.getBoolean("SHARE_PRE_CONFIG_NOTI_BAR", true);
		Boolean noti_voice = sharedPre
				.getBoolean("SHARE_PRE_CONFIG_NOTI_VOICE", false);
		if (noti_bar){
			String commandExecResult = null;
			if (execCorrectly){
				// For example, a display name "Alarm" gives "Alarm", a space, and then the
				// run_success string.
				commandExecResult = task.getDisplayName()+" "+context.getResources().getString(R.string.run_success);
			}else{
				commandExecResult = task.getDisplayName()+" "+context.getResources().getString(R.string.run_fail);
			}
			
			new Notifier().showTickerNotification(context, commandExecResult,
					noti_voice);
		}
		Intent i = new Intent(context, InitialService.class);
		// This restart passes showNextTaskNotification as false, unlike the earlier restarts,
		// which send no extras.
		i.putExtra("showNextTaskNotification", false);
		context.startService(i);
		
		if (task_name.equalsIgnoreCase("PHONE")
				|| task_name.equalsIgnoreCase("VIDEO")
				|| task_name.equalsIgnoreCase("RUNAPP")
				|| task_name.equalsIgnoreCase("RUNAPPADVANCE")) {
			// schedule with the system screen-off timeout
			try {
				// The screen-off timeout is read from system settings in milliseconds and handed
				// to Scheduler.scheduleDelayed.
				Scheduler.scheduleDelayed(Settings.System.getLong(context
						.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
			} catch (Settings.SettingNotFoundException e) {
				// If the setting is missing, the stack trace is printed and nothing is scheduled.
				e.printStackTrace();
			}
		}
	}
}
