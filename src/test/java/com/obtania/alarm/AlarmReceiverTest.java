/*
 * Robolectric tests that fire AlarmReceiver with a plain broadcast and check what the run did: the
 * system setting it changed, the stored next time, notification 0 and the restart of
 * InitialService. save writes a task and marks it as the next task. setNextTime rewrites nextTime
 * directly in SQLite to make a row look due or stale, and ticker and wifi read back the results.
 */
package com.obtania.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;

import com.obtania.R;
import com.obtania.service.InitialService;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
	/**
	 * One minute in milliseconds, the unit every time offset here uses.
	 */
	public static final long MIN = 60000L;

	/** Saves an enabled task named "任务", computes its next run and records it as the next task. */
	public static String save(String name, String params, String cycle, String details, long start) {
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(RuntimeEnvironment.getApplication());
		s.insertTask(new TaskRecord(null, name, start, 0L, cycle, details, params, "true", "任务"));
		// The order matters: the id exists only after the insert, computeNextTime works on the
		// stored row, and setNextTaskId records which task the alarm will read.
		String id = s.getLastInsertedId();
		s.computeNextTime(id);
		s.setNextTaskId(id);
		s.close();
		return id;
	}

	/** The alarm InitialService sets: a broadcast to AlarmReceiver. */
	public static void alarm() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		// Idling the main looper delivers the broadcast before the caller checks anything.
		ShadowLooper.idleMainLooper();
	}

	/** Runs a task due in an hour as its alarm does. */
	public static void run(String name, String params) {
		// Services started earlier are dropped before each run.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		// Empty details with a start an hour ahead; the receiver still runs it, as the failure
		// notice in postsFailedAndFollowsTheNoticeSettings shows.
		save(name, params, "ONCE", "[]", System.currentTimeMillis() + 60 * MIN);
		alarm();
	}

	static void setNextTime(String id, long time) {
		// Bypasses TaskScheduler to store a past nextTime, which computeNextTime would not
		// produce; the database and table names must match the ones TaskScheduler uses.
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("SqlDB", 0, null);
		db.execSQL("update TaskV13 set nextTime=? where id=?", new Object[] {time, id});
		db.close();
	}

	static long nextTime(String id) {
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(RuntimeEnvironment.getApplication());
		long t = s.getTask(id).getNextTime();
		s.close();
		return t;
	}

	static Notification ticker() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	@Test
	public void runsTheDueTaskAdvancesItPostsDoneAndRestartsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		long now = System.currentTimeMillis();
		String id = save("WIFI", "[false]", "EVERYMINUTE", "[1]", now - 10 * MIN);
		// The task started ten minutes ago on a one-minute cycle and is forced to be due one
		// minute ago.
		setNextTime(id, now - MIN);
		wifi().setWifiEnabled(true);

		alarm();

		assertFalse(wifi().isWifiEnabled());
		long next = nextTime(id);
		// The next run moves ahead by at most one minute past now.
		assertTrue(next > now && next <= now + MIN);
		// The notice text is the display name, a space and the result string. Defaults of 0 mean
		// no sound under default settings.
		assertEquals("任务 " + app.getString(R.string.run_success), ticker().tickerText);
		assertEquals(0, ticker().defaults);
		Intent restart = shadowOf(app).getNextStartedService();
		assertEquals(InitialService.class.getName(), restart.getComponent().getClassName());
		// Passing true as the default makes a missing extra fail this check, so the extra must be
		// present and false.
		assertFalse(restart.getBooleanExtra("showNextTaskNotification", true));
	}

	@Test
	public void postsFailedAndFollowsTheNoticeSettings() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 0).edit()
				.putBoolean("SHARE_PRE_CONFIG_NOTI_BAR", false).commit();
		// With the notice bar off, the failed PHONE run posts nothing at id 0.
		run("PHONE", "[abc]");
		assertNull(ticker());

		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 0).edit().putBoolean("SHARE_PRE_CONFIG_NOTI_BAR", true)
				.putBoolean("SHARE_PRE_CONFIG_NOTI_VOICE", true).commit();
		run("PHONE", "[abc]");
		assertEquals("任务 " + app.getString(R.string.run_fail), ticker().tickerText);
		assertEquals(Notification.DEFAULT_SOUND, ticker().defaults);
	}

	@Test
	public void runsNothingForADeletedTaskOrAStaleAlarm() {
		Application app = RuntimeEnvironment.getApplication();
		long now = System.currentTimeMillis();
		wifi().setWifiEnabled(true);
		String id = save("WIFI", "[false]", "EVERYMINUTE", "[1]", now - 120 * MIN);
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(app);
		// The task is deleted while still recorded as the next task: the alarm runs nothing, but
		// it still restarts the service.
		s.deleteTask(id);
		s.close();
		alarm();
		// filterEquals compares action, data, type, class and categories, but not extras.
		assertTrue(shadowOf(app).getNextStartedService().filterEquals(new Intent(app, InitialService.class)));

		id = save("WIFI", "[false]", "EVERYMINUTE", "[1]", now - 120 * MIN);
		// A task due 31 minutes ago counts as stale: its next time moves past now without the task
		// running.
		setNextTime(id, now - 31 * MIN);
		alarm();
		assertTrue(nextTime(id) > now);
		assertTrue(shadowOf(app).getNextStartedService().filterEquals(new Intent(app, InitialService.class)));

		// Wi-Fi is still on and no notice was posted in either case, so neither alarm ran a task.
		assertTrue(wifi().isWifiEnabled());
		assertNull(ticker());
	}
}
