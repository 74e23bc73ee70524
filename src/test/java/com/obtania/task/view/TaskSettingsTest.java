/*
 * Tests the TaskSettings screen and supplies the static helpers that CycleTest and ParametersTest
 * build on. open goes from Main's Add button through TaskSelect to TaskSettings; started and back
 * form the pair that opens a screen started for a result and later returns its result to the
 * caller; save presses Save and reads the stored tasks from TaskScheduler; pref and text read what
 * a step left behind. The tests cover a toggle, a volume bar, root checks, the name, date and time
 * dialogs, refusal to save, and the offers and points gate.
 */
package com.obtania.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appconfig.online.ConfigHelper;
import com.obtania.Main;
import com.obtania.R;
import com.obtania.points.PointsManager;
import com.obtania.service.InitialService;
import com.obtania.service.RootJobsTest;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.tapjoy.TapjoyConnect;

import net.youmi.android.appoffers.AppOffersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class TaskSettingsTest {
	@After
	public void unpaid() {
		// Runs after every test and clears what the offers tests set: the appoffer setting and the
		// points.
		ConfigHelper.set("appoffer", "");
		TapjoyConnect.setTapPoints(0);
	}

	/** Main's Add, then the task type in TaskSelect: the TaskSettings screen that opens. */
	public static TaskSettings open(String type) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.button_add).performClick();
		// TaskSelect is built from the intent Main recorded, then pick chooses the type on it.
		return pick(Robolectric.buildActivity(TaskSelect.class, shadowOf(main).getNextStartedActivity()).setup().get(), type);
	}

	static TaskSettings pick(TaskSelect select, String type) {
		((ListView) select.findViewById(R.id.task_select_select)).performItemClick(null, Arrays.asList(select.actionKeys).indexOf(type), 0);
		return Robolectric.buildActivity(TaskSettings.class, shadowOf(select).getNextStartedActivity()).setup().get();
	}

	/** The screen the caller last started for a result (a chooser's target), built from that intent. */
	public static <T extends Activity> T started(Activity caller, Class<T> screen) {
		// peek leaves the recorded start in place, so a later back can consume that same start
		// with getNext.
		Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
		// A chooser wraps the real target in EXTRA_INTENT, so that inner intent is what gets
		// built.
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands the finished screen's result back to the caller, as Android does. */
	public static void back(Activity caller, Activity screen) {
		// The screen must have finished; its result code and intent are then delivered to the
		// caller against the caller's next recorded start-for-result.
		assertTrue(screen.isFinishing());
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
				shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	public static void press(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the click posted to the main looper, such as a dialog's listener.
		ShadowLooper.idleMainLooper();
	}

	public static void tap(ListView list, int position) {
		// Rows must be laid out before a position can be clicked.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
	}

	public static String pref(String key) {
		// All task-edit values live in the SHARE_PRE_TITLE preferences file; an absent key gives
		// null.
		return RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_PRE_TITLE", 0).getString(key, null);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps Save: the tasks stored, newest first. */
	public static ArrayList<TaskRecord> save(TaskSettings settings) {
		settings.findViewById(R.id.savebutton).performClick();
		TaskScheduler scheduler = TaskScheduler.getInstance();
		// The scheduler is opened on the application context before the stored tasks are read.
		scheduler.open(RuntimeEnvironment.getApplication());
		return scheduler.getAllTasks();
	}

	@Test
	public void toggleSavesOnOffAndTagsTheTitle() {
		TaskSettings settings = open("WIFI");
		assertEquals("WiFi(开)", text(settings, R.id.tasksettingstitle));
		// The toggle changes the title tag from 开 to 禁止, and the task then saves [false].
		settings.findViewById(R.id.toggle).performClick();
		assertEquals("WiFi(禁止)", text(settings, R.id.tasksettingstitle));

		TaskRecord task = save(settings).get(0);
		assertEquals("[false]", task.getParameters().toString());
		assertEquals("WiFi(禁止)", task.getDisplayName());
		assertTrue(task.getNextTime() > System.currentTimeMillis());
		// After a save, Main is started and InitialService is started.
		assertEquals(Main.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertEquals(InitialService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void volumeSeekBarSpansTheStreamAndSavesItsValue() {
		TaskSettings settings = open("RINGVOLUME");
		SeekBar bar = settings.findViewById(R.id.seekbar);
		assertEquals(settings.getSystemService(AudioManager.class).getStreamMaxVolume(AudioManager.STREAM_RING), bar.getMax());
		// Sets 2, or 3 when the bar already reads 2, so the new value always differs from the
		// start value.
		bar.setProgress(bar.getProgress() == 2 ? 3 : 2);
		// The label shows progress over max, for example "2/7" when the stream's max is 7.
		assertEquals(bar.getProgress() + "/" + bar.getMax(), text(settings, R.id.textview));
		assertEquals("[" + bar.getProgress() + "]", save(settings).get(0).getParameters().toString());
	}

	@Test
	@Config(instrumentedPackages = "com.obtania.util", shadows = RootJobsTest.NoSu.class)
	public void noParameterTypesSaveAndRestartChecksForRoot() {
		// KILLAPPS opens no parameter screen and saves [true].
		assertEquals("[true]", save(open("TASK_NAME_KILLAPPS")).get(0).getParameters().toString());
		RootJobsTest.handedToSu.clear();
		TaskSettings settings = open("RESTART");
		// Opening RESTART handed exactly one command, an empty string, to su.
		assertEquals(Arrays.asList(""), RootJobsTest.handedToSu);
		assertEquals("[true]", save(settings).get(0).getParameters().toString());
	}

	@Test
	public void nameDialogChangesTheTitle() {
		TaskSettings settings = open("MUTE");
		settings.findViewById(R.id.nameedtitle).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.stringPicker)).setText("上班静音");
		press(dialog);
		assertEquals("上班静音", text(settings, R.id.tasksettingstitle));
		assertEquals("上班静音", save(settings).get(0).getDisplayName());
	}

	@Test
	public void datePickerAndTimePickerSetTheStart() {
		TaskSettings settings = open("MUTE");
		settings.findViewById(R.id.caldate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months count from 0, so (2030, 0, 2) shows as 2030-01-02.
		date.updateDate(2030, 0, 2);
		press(date);
		settings.findViewById(R.id.caltime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(9, 5);
		press(time);
		assertEquals("2030-01-02", text(settings, R.id.caldate));
		assertEquals("09:05", text(settings, R.id.caltime));
		// getTime holds the chosen start in local millis.
		assertEquals(new GregorianCalendar(2030, 0, 2, 9, 5).getTimeInMillis(), save(settings).get(0).getTime());
	}

	@Test
	public void saveRefusesWithoutParametersOrCycle() {
		// A TaskSettings reached from a TaskSelect that Main did not start stores nothing and
		// shows the toast, as does PHONE opened from Main with no number set.
		assertEquals(0, save(pick(Robolectric.buildActivity(TaskSelect.class).setup().get(), "WIFI")).size());
		assertEquals("请先设置参数和循环方式", ShadowToast.getTextOfLatestToast());
		// Reset, so that the second assertion cannot pass on the first toast.
		ShadowToast.reset();
		assertEquals(0, save(open("PHONE")).size());
		assertEquals("请先设置参数和循环方式", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offersOnWithoutPointsShowTheDialogAndStoreNothing() {
		ConfigHelper.set("appoffer", "on");
		TaskSettings settings = open("WIFI");
		// With offers on and no points, Save stores nothing and asks whether to go and earn
		// points.
		assertEquals(0, save(settings).size());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("积分不足，是否去获取积分？", shadowOf(dialog).getMessage().toString());
		press(dialog);
		// The dialog's positive button opens AppOffersActivity.
		assertEquals(AppOffersActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		TapjoyConnect.setTapPoints(25);
		// With 25 points the save goes through and 5 are left, so one save costs 20 points here.
		assertEquals(1, save(settings).size());
		assertEquals(5, PointsManager.getPoints(settings));
	}

	@Test
	public void pointsHeaderShowsPointsAndOpensTheOffersWall() {
		ConfigHelper.set("appoffer", "on");
		TapjoyConnect.setTapPoints(30);
		TaskSettings settings = open("WIFI");
		// Both header fields show the 30 points set before the screen opened.
		assertEquals("30", text(settings, R.id.pointstext));
		assertEquals("30", text(settings, R.id.totalpoints));
		settings.findViewById(R.id.monetize_top).performClick();
		// Clicking the header opens the offers wall.
		assertEquals(AppOffersActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
