/*
 * Robolectric tests that drive Main and its add, edit, delete, detail and sort flows against the
 * real task database. Helpers seed rows through TaskScheduler, start Main with the welcome
 * preferences already set, force a ListView layout so that rows exist, and follow started-activity
 * intents into the next screen. Static values the ad tests change are reset after each test.
 */
package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.TextView;

import com.appconfig.online.ConfigHelper;
import com.obtania.alarm.AlarmReceiver;
import com.obtania.service.InitialService;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.TaskDetails;
import com.obtania.task.view.TaskSelect;
import com.obtania.task.view.TaskSettings;

import net.youmi.android.AdView;
import net.youmi.android.appoffers.AppOffersActivity;
import net.youmi.android.appoffers.PointsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Clears the ad switch, the ad hint flag and the points after every test, so one test's "on"
	 * values or 100 points cannot hide or show the ad in a later test.
	 */
	@After
	public void resetStandIns() {
		ConfigHelper.set("ad_switcher", null);
		ConfigHelper.set("ad_tip", null);
		PointsManager.setPoints(0);
	}

	/**
	 * Opens and closes the scheduler on each call. The record has a null id and nextTime 0 and is
	 * enabled, so Main has to compute the next run itself, which
	 * listsTheSavedTaskAndStartsTheService checks.
	 */
	public static void saveTask(String name, long time, String circleType, String details, String parameters, String title) {
		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(RuntimeEnvironment.getApplication());
		scheduler.insertTask(new TaskRecord(null, name, time, 0L, circleType, details, parameters, "true", title));
		scheduler.close();
	}

	static ArrayList<TaskRecord> savedTasks() {
		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(RuntimeEnvironment.getApplication());
		ArrayList<TaskRecord> tasks = scheduler.getAllTasks();
		scheduler.close();
		return tasks;
	}

	/** A time tomorrow, so every cycle of these tests has a next run. */
	static long tomorrowAt(int hour, int minute) {
		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, hour);
		start.set(Calendar.MINUTE, minute);
		// Seconds and milliseconds are zeroed so that equality with a stored next time holds
		// exactly; at 23:50 today, tomorrowAt(7, 30) is the next day at 07:30:00.000.
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		return start.getTimeInMillis();
	}

	/** Main as a returning user sees it: the welcome and change log already seen. */
	public static Main startMain() {
		// First use false and version code 17 skip both the welcome dialog and the change-log
		// dialog; code 14 shows the change log instead, as showsTheChangeLogFromAnOlderVersionOnce
		// checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_PRE_WELCOME", Context.MODE_PRIVATE).edit()
				.putBoolean("SHARE_PRE_FIRSTTIME_USE", false).putInt("SHARE_PRE_VERSION_CODE", 17).commit();
		// setup runs create, start and resume, so the list and the started service are in place
		// when this returns.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/**
	 * A ListView has no child rows until it is measured and laid out. The fixed 480x800 size
	 * forces that, and idling the main looper runs any posted work, after which getChildAt returns
	 * rows.
	 */
	static ListView layOut(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		ShadowLooper.idleMainLooper();
		return list;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The position is passed as the row id too. The row must be on screen, because getChildAt
	 * counts only laid-out children.
	 */
	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/**
	 * Takes the next started activity off the queue, checks its class and builds that activity
	 * from the same intent, so any extras the sender set reach it. A second call sees the
	 * following intent.
	 */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void listsTheSavedTaskAndStartsTheService() {
		saveTask("WIFI", tomorrowAt(7, 30), "EVERYDAY", "[2]", "[true]", "Wi-Fi on");

		Main main = startMain();
		ListView list = layOut(main, R.id.list);

		assertEquals(1, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("07:30", text(row, R.id.RemindTime));
		assertEquals("Wi-Fi on", text(row, R.id.RemindContent));
		// An EVERYDAY task with details "[2]" shows the detail value between these two resource
		// strings.
		assertEquals(main.getString(R.string.dialog_task_scheduler_type_emphasize1) + "2"
				+ main.getString(R.string.dialog_task_scheduler_type_everyday_taillingua), text(row, R.id.RemindInfo));
		assertTrue(((android.widget.ToggleButton) row.findViewById(R.id.RemindStateButton)).isChecked());
		assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
		// The row was saved with nextTime 0 and now holds tomorrow 07:30, so starting Main
		// computed and stored the next run.
		assertEquals(tomorrowAt(7, 30), savedTasks().get(0).getNextTime());
		assertEquals(InitialService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void showsTheEmptyViewWithoutTasks() {
		Main main = startMain();
		assertEquals(0, ((ListView) main.findViewById(R.id.list)).getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void welcomesOnTheFirstStartOnly() {
		// No preferences are set here, so this is a first start; the welcome title ends with the
		// version text.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getText(R.string.alert_dialog_welcome_title) + "5.1.1", shadowOf(dialog).getTitle().toString());

		// The reset lets the next check see only dialogs from the second start. That start shows
		// none because the first start stored its preferences.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(Main.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void showsTheChangeLogFromAnOlderVersionOnce() {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("SHARE_PRE_WELCOME", Context.MODE_PRIVATE).edit()
				.putBoolean("SHARE_PRE_FIRSTTIME_USE", false).putInt("SHARE_PRE_VERSION_CODE", 14).commit();

		// Version code 14 shows the entries for 123, 121 and 115, followed by the closing text.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.alert_dialog_changed_log_title), shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.change_log_123) + main.getString(R.string.change_log_121)
				+ main.getString(R.string.change_log_115) + main.getString(R.string.change_log_end),
				shadowOf(dialog).getMessage().toString());

		ShadowAlertDialog.reset();
		Robolectric.buildActivity(Main.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void addsATaskThroughSelectAndSettings() {
		Main main = startMain();
		main.findViewById(R.id.button_add).performClick();

		TaskSelect select = follow(main, TaskSelect.class);
		ListView types = layOut(select, R.id.task_select_select);
		// Twenty-five task types are offered; row 3 creates a WIFI task whose default parameters
		// are "[true]".
		assertEquals(25, types.getCount());
		clickRow(types, 3);

		TaskSettings settings = follow(select, TaskSettings.class);
		settings.findViewById(R.id.savebutton).performClick();

		// Saving returns to a fresh Main started by TaskSettings, and that Main lists the new
		// task.
		Main back = follow(settings, Main.class);
		ListView list = layOut(back, R.id.list);
		assertEquals(1, list.getCount());
		TaskRecord task = savedTasks().get(0);
		assertEquals("WIFI", task.getName());
		assertEquals("[true]", task.getParameters().toString());
		assertTrue(task.getNextTime() > System.currentTimeMillis());
	}

	@Test
	public void editsTheSelectedTaskInPlace() {
		saveTask("WIFI", tomorrowAt(8, 0), "EVERYDAY", "[1]", "[true]", "old");
		Main main = startMain();
		// With no row selected, edit only shows a warning toast and starts nothing.
		main.findViewById(R.id.button_edit).performClick();
		assertEquals(main.getString(R.string.editTaskWarning), ShadowToast.getTextOfLatestToast());

		clickRow(layOut(main, R.id.list), 0);
		main.findViewById(R.id.button_edit).performClick();
		TaskSelect select = follow(main, TaskSelect.class);
		clickRow(layOut(select, R.id.task_select_select), 3);
		TaskSettings settings = follow(select, TaskSettings.class);
		((TextView) settings.findViewById(R.id.tasksettingstitle)).setText("new");
		settings.findViewById(R.id.savebutton).performClick();

		ArrayList<TaskRecord> tasks = savedTasks();
		// There is still one row: editing a selected task replaces it instead of adding one, and
		// its 08:00 next run is kept.
		assertEquals(1, tasks.size());
		assertEquals("new", tasks.get(0).getDisplayName());
		assertEquals(tomorrowAt(8, 0), tasks.get(0).getNextTime());
	}

	@Test
	public void deletesTheSelectedTask() {
		saveTask("WIFI", tomorrowAt(8, 0), "EVERYDAY", "[1]", "[true]", "a");
		saveTask("MUTE", tomorrowAt(9, 0), "EVERYDAY", "[1]", "[true]", "b");
		Main main = startMain();
		// Delete with nothing selected also only warns, and both rows remain.
		main.findViewById(R.id.button_delete).performClick();
		assertEquals(main.getString(R.string.deleteTaskWarning), ShadowToast.getTextOfLatestToast());
		assertEquals(2, savedTasks().size());

		clickRow(layOut(main, R.id.list), 0);
		main.findViewById(R.id.button_delete).performClick();
		assertEquals(1, savedTasks().size());
		ListView list = layOut(main, R.id.list);
		assertEquals(1, list.getCount());
		// The remaining row carries no highlight, so deleting also clears the selection.
		assertNull(list.getChildAt(0).getBackground());
	}

	@Test
	public void aTappedRowIsHighlightedWithItsNextTime() {
		long past = System.currentTimeMillis() - 60000;
		// A ONCE task whose only time is a minute ago has no next run. It is saved first, yet it
		// appears as row 1, since row 0 shows the WIFI task's next time.
		saveTask("MUTE", past, "ONCE", "[" + past + "]", "[true]", "b");
		saveTask("WIFI", tomorrowAt(8, 0), "EVERYDAY", "[1]", "[true]", "a");
		Main main = startMain();
		ListView list = layOut(main, R.id.list);
		View first = list.getChildAt(0);
		String cycleText = text(first, R.id.RemindInfo);

		clickRow(list, 0);
		// Tapping a row replaces its cycle text with its formatted next run and paints it yellow.
		assertEquals(main.getColor(R.color.yellow), ((ColorDrawable) first.getBackground()).getColor());
		assertEquals(com.obtania.datetime.DateFormatter.formatDateTime(main, new java.util.Date(tomorrowAt(8, 0))),
				text(first, R.id.RemindInfo));

		// Selecting row 1 restores row 0's cycle text and background, and the finished ONCE task
		// shows the finished text.
		clickRow(list, 1);
		assertEquals(cycleText, text(first, R.id.RemindInfo));
		assertNull(first.getBackground());
		assertEquals(main.getString(R.string.finished), text(list.getChildAt(1), R.id.RemindInfo));
	}

	@Test
	public void longPressShowsDetailsThatRunTheTaskNow() {
		saveTask("WIFI", tomorrowAt(8, 0), "EVERYDAY", "[3]", "[true]", "Wi-Fi");
		Main main = startMain();
		ListView list = layOut(main, R.id.list);
		// The long-click listener is called directly with position 0 and id 0, and Main starts
		// TaskDetails for a result.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);

		TaskDetails details = Robolectric.buildActivity(TaskDetails.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("Wi-Fi", text(details.getWindow().getDecorView(), R.id.task_details_name));
		assertEquals(main.getString(R.string.enable), text(details.getWindow().getDecorView(), R.id.task_details_parameters));
		assertFalse(text(details.getWindow().getDecorView(), R.id.task_details_nexttime).startsWith("--"));
		assertFalse(text(details.getWindow().getDecorView(), R.id.task_details_circle).isEmpty());

		// The quote button sends the alarm broadcast at once and records this task's id as the
		// next task.
		details.findViewById(R.id.task_details_quote).performClick();
		Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
		assertEquals(savedTasks().get(0).getId(), main.getSharedPreferences("SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE)
				.getString("SHARE_PRE_NEXT_TASK_ID", null));
		details.findViewById(R.id.task_details_back).performClick();
		assertTrue(details.isFinishing());

		// a video from an app that is gone: no provider answers for it
		saveTask("VIDEO", tomorrowAt(9, 0), "EVERYDAY", "[3]", "[content://com.example.gone/video/1]", "影");
		// A new Main lists the VIDEO task in row 0. Its details must still open and show the
		// display name even though the content URI resolves to nothing.
		main = startMain();
		list = layOut(main, R.id.list);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		details = Robolectric.buildActivity(TaskDetails.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("影", text(details.getWindow().getDecorView(), R.id.task_details_name));
	}

	@Test
	public void theRowToggleTurnsTheTaskOff() {
		saveTask("WIFI", tomorrowAt(8, 0), "EVERYDAY", "[1]", "[true]", "a");
		Main main = startMain();
		// Services started by onCreate are cleared, so the check below sees only the one the
		// toggle starts.
		shadowOf(main).clearStartedServices();
		layOut(main, R.id.list).getChildAt(0).findViewById(R.id.RemindStateButton).performClick();

		TaskRecord task = savedTasks().get(0);
		assertFalse(task.isAvailable());
		// Once switched off, the task is stored as disabled with nextTime 0.
		assertEquals(0, task.getNextTime());
		assertEquals(InitialService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		ListView list = (ListView) main.findViewById(R.id.list);
		// A freshly built row view shows the stored state, not just the state of the clicked
		// button.
		assertFalse(((ToggleButton) list.getAdapter().getView(0, null, list).findViewById(R.id.RemindStateButton)).isChecked());
	}

	@Test
	public void tappingTheAdAreaSortsByNextTimeWithNeverRunningLast() {
		long past = System.currentTimeMillis() - 60000;
		saveTask("MUTE", past, "ONCE", "[" + past + "]", "[true]", "never");
		saveTask("WIFI", tomorrowAt(10, 0), "EVERYDAY", "[1]", "[true]", "late");
		saveTask("VIBRATE", tomorrowAt(6, 0), "EVERYDAY", "[1]", "[true]", "early");
		Main main = startMain();
		// Row 0 is selected first so the check below can show that the sort clears the selection.
		clickRow(layOut(main, R.id.list), 0);
		main.findViewById(R.id.adLayout).performClick();

		ListView list = layOut(main, R.id.list);
		// The order follows the next run: 06:00, then 10:00, then the past ONCE task that never
		// runs again.
		assertEquals("early", text(list.getChildAt(0), R.id.RemindContent));
		assertEquals("late", text(list.getChildAt(1), R.id.RemindContent));
		assertEquals("never", text(list.getChildAt(2), R.id.RemindContent));
		for (int i = 0; i < 3; i++) {
			assertNull(list.getChildAt(i).getBackground());
		}

		// switched off, the soonest task sorts with those that never run
		list.getChildAt(0).findViewById(R.id.RemindStateButton).performClick();
		main.findViewById(R.id.adLayout).performClick();
		// The disabled 06:00 task now has nextTime 0 and falls behind the 10:00 one.
		assertEquals("late", text(layOut(main, R.id.list).getChildAt(0), R.id.RemindContent));
	}

	@Test
	public void backRemovesTheNotificationOnlyWhenNotAlwaysShown() {
		Main main = startMain();
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification id 2 is posted by hand. With default settings Back leaves it in place; only
		// after always-show is set to false does Back cancel it.
		manager.notify(2, new Notification());
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(shadowOf(manager).getNotification(2));

		main.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE).edit()
				.putBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", false).commit();
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(shadowOf(manager).getNotification(2));
	}

	/**
	 * Counts the children of the ad container; 0 means no ad view was added.
	 */
	static int adViews(Main main) {
		return ((LinearLayout) main.findViewById(R.id.adLayout)).getChildCount();
	}

	@Test
	public void showsTheAdAndItsHintOnceInAChineseLocale() {
		// A Chinese locale with both remote switches on meets every ad condition.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		ConfigHelper.set("ad_switcher", "on");
		ConfigHelper.set("ad_tip", "on");
		Main main = startMain();
		assertTrue(((LinearLayout) main.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.alert_dialog_youmi_open_title), shadowOf(hint).getTitle().toString());
		// Accepting the hint opens the offers screen; idling the looper lets the click's posted
		// work run.
		hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(AppOffersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// A second start in the same locale adds the ad again but shows no hint, so the hint
		// appears only once.
		ShadowAlertDialog.reset();
		assertEquals(1, adViews(startMain()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void hidesTheAdWhenAnyConditionFails() {
		ConfigHelper.set("ad_switcher", "on");
		// In the default locale the switch is on but the language is not Chinese, so no ad is
		// added.
		assertEquals(0, adViews(startMain()));

		// The qualifiers stay set for the rest of this test, so the next two starts use the
		// Chinese locale.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		ConfigHelper.set("ad_switcher", "off");
		assertEquals(0, adViews(startMain()));

		ConfigHelper.set("ad_switcher", "on");
		PointsManager.setPoints(100);
		// With 100 points the ad stays hidden even though every other condition holds.
		assertEquals(0, adViews(startMain()));
	}
}
