/*
 * Tests the app settings screen TimerAndroidConfig, opened as a user opens it, from item 1 of
 * Main's options menu. It covers the five switches saved to the SHARE_PRE_CONFIG_TITLE
 * preferences, the backup of the SqlDB database to external storage and its restore, the theme
 * choice, and the test list screen. runTasksAtOnce makes each AsyncTask run inline; the restore
 * test swaps in a queue instead, so it can check the state before the import runs. saveTask, from
 * MainTest, puts a task into the database so the database file exists.
 */
package com.obtania.task.view;

import static com.obtania.MainTest.saveTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.task.view.circledetails.DayCycle;
import com.obtania.service.InitialService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerAndroidConfigTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The preferences file the screen writes and the tests read back.
	 */
	private final SharedPreferences config = app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 0);

	@Before
	public void runTasksAtOnce() {
		// Every AsyncTask body runs on the calling thread as soon as it is executed, so a backup
		// is done once confirm returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// The real start: Main's options menu, item 1.
	private TimerAndroidConfig open() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Menu item 1 is the settings entry, as CommonMenuTest also checks.
		shadowOf(main).clickMenuItem(1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(TimerAndroidConfig.class, intent).setup().get();
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling delivers what the button's listener posted, such as toasts and started screens.
		ShadowLooper.idleMainLooper();
	}

	private static File backup() {
		// Backup location under the external storage root; it is also where restore reads from.
		return new File(Environment.getExternalStorageDirectory(), "Android/backup/com.obtania/databasedata/SqlDB");
	}

	@Test
	public void savesTheFiveSwitches() {
		TimerAndroidConfig screen = open();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification id 2 is posted so that Save can be seen to remove it.
		manager.notify(2, new Notification());
		screen.findViewById(R.id.noti_screen).performClick();
		// Unchecking the screen switch first asks for confirmation in a dialog.
		assertEquals(app.getString(R.string.config_uncheck_screen_confirm),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		screen.findViewById(R.id.noti_next_task_always_show).performClick();
		screen.findViewById(R.id.noti_voice).performClick();
		screen.findViewById(R.id.music_loop).performClick();
		screen.findViewById(R.id.save).performClick();

		// Each getBoolean default is the opposite of the value asserted, so a key that was never
		// written fails its assertion.
		assertFalse(config.getBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", true));
		assertTrue(config.getBoolean("SHARE_PRE_CONFIG_NOTI_BAR", false));
		assertTrue(config.getBoolean("SHARE_PRE_CONFIG_NOTI_VOICE", false));
		assertFalse(config.getBoolean("SHARE_PRE_CONFIG_NOTI_SCREEN", true));
		assertFalse(config.getBoolean("SHARE_PRE_CONFIG_CURRENT_MUSIC_LOOP", true));
		// Saving with always-show off removed notification 2, and the screen finishes.
		assertEquals(0, shadowOf(manager).size());
		assertTrue(screen.isFinishing());

		screen = open();
		ToggleButton always = (ToggleButton) screen.findViewById(R.id.noti_next_task_always_show);
		// Reopening reads the switch back from the preferences.
		assertFalse(always.isChecked());
		always.performClick();
		// Earlier starts are cleared, so the service checked below is one started by this Save.
		shadowOf(screen.getApplication()).clearStartedServices();
		screen.findViewById(R.id.save).performClick();
		assertTrue(config.getBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", false));
		assertEquals(InitialService.class.getName(),
				shadowOf(screen.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void backsUpTheDatabaseToExternalStorage() throws Exception {
		saveTask("WIFI", System.currentTimeMillis(), "EVERYDAY", "[1]", "[true]", "WIFI");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open().findViewById(R.id.importdata).performClick();
		confirm();
		assertEquals(app.getString(R.string.database_backup_done), ShadowToast.getTextOfLatestToast());
		// The backup is a byte-for-byte copy of the live database file.
		assertTrue(Arrays.equals(Files.readAllBytes(app.getDatabasePath("SqlDB").toPath()),
				Files.readAllBytes(backup().toPath())));
	}

	@Test
	public void restoresTheBackupThenShowsMain() throws Exception {
		saveTask("WIFI", System.currentTimeMillis(), "EVERYDAY", "[1]", "[true]", "WIFI");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The backup is taken with only the WIFI task in it; MUTE is added afterwards, so a
		// restore shows one task where the live database holds two.
		backup().getParentFile().mkdirs();
		Files.copy(app.getDatabasePath("SqlDB").toPath(), backup().toPath());
		saveTask("MUTE", System.currentTimeMillis(), "EVERYDAY", "[1]", "[true]", "MUTE");
		TimerAndroidConfig screen = open();
		List<Runnable> importing = new ArrayList<Runnable>();
		// The import work is queued rather than run, so the next check sees the state before the
		// import.
		ShadowPausedAsyncTask.overrideExecutor(importing::add);
		screen.findViewById(R.id.reset).performClick();
		confirm();
		// Main is not started until the import has finished.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Runs the queued import, then idles so its result reaches the main thread.
		importing.get(0).run();
		ShadowLooper.idleMainLooper();

		assertEquals(app.getString(R.string.database_import_done), ShadowToast.getTextOfLatestToast());
		Intent main = shadowOf(screen).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		Main shown = Robolectric.buildActivity(Main.class, main).setup().get();
		// One row, the WIFI task alone, shows that the backup replaced the live database.
		assertEquals(1, ((ListView) shown.findViewById(R.id.list)).getCount());
	}

	@Test
	public void backupAndRestoreNeedStorageAndABackup() {
		TimerAndroidConfig screen = open();
		// With storage unmounted, backup and restore both refuse with the same toast, and no
		// backup file is written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		screen.findViewById(R.id.importdata).performClick();
		confirm();
		assertEquals(app.getString(R.string.no_mounted_external_storage), ShadowToast.getTextOfLatestToast());
		assertFalse(backup().exists());
		ShadowToast.reset();
		screen.findViewById(R.id.reset).performClick();
		confirm();
		assertEquals(app.getString(R.string.no_mounted_external_storage), ShadowToast.getTextOfLatestToast());

		// With storage mounted but no backup file, the toast joins the import error with the
		// no-backup reason.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.findViewById(R.id.reset).performClick();
		confirm();
		assertEquals(app.getString(R.string.database_import_error) + app.getString(R.string.import_database_error_no_backup),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPickedThemeAppliesToTheScreensBuiltAfter() {
		TimerAndroidConfig screen = open();
		screen.findViewById(R.id.changetheme).performClick();
		// Picks theme position 2 from the list dialog.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		ShadowLooper.idleMainLooper();

		assertEquals(2, config.getInt("THEME_CURRENT_THEME_POSITION", 0));
		// The choice is stored and the screen finishes and starts Main; screens built afterwards,
		// Main and TaskSelect, use Obtania_light.
		assertTrue(screen.isFinishing());
		Intent main = shadowOf(screen).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		Main shown = Robolectric.buildActivity(Main.class, main).setup().get();
		assertEquals(R.style.Obtania_light, (int) shadowOf(shown).callGetThemeResId());
		assertEquals(R.style.Obtania_light, (int) shadowOf(Robolectric.buildActivity(TaskSelect.class).setup().get()).callGetThemeResId());
		Button button = (Button) open().findViewById(R.id.changetheme);
		// The button reads current_theme followed by the name at the stored position of
		// theme_array.
		assertEquals(app.getString(R.string.current_theme) + app.getResources().getStringArray(R.array.theme_array)[2],
				button.getText().toString());
	}

	@Test
	public void aStoredThemePastTheEndFallsBackToTheFirst() {
		// A stored position of 3 opens with R.style.newtheme, and the button names theme 0.
		config.edit().putInt("THEME_CURRENT_THEME_POSITION", 3).commit();
		TimerAndroidConfig screen = open();
		assertEquals(R.style.newtheme, (int) shadowOf(screen).callGetThemeResId());
		assertEquals(app.getString(R.string.current_theme) + app.getResources().getStringArray(R.array.theme_array)[0],
				((Button) screen.findViewById(R.id.changetheme)).getText().toString());
	}

	@Test
	public void theTestScreenIsDeclaredAndATapOpensDayCycle() throws Exception {
		// getActivityInfo throws NameNotFoundException when the manifest does not declare the
		// activity, which fails the test.
		app.getPackageManager().getActivityInfo(new ComponentName(app, test.class), 0);
		test screen = Robolectric.buildActivity(test.class).setup().get();
		ListView list = screen.getListView();
		assertEquals(8, list.getCount());
		// Of the 8 rows, position 4 starts DayCycle, which lists 24 hours.
		list.performItemClick(null, 4, 4);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(DayCycle.class.getName(), intent.getComponent().getClassName());
		DayCycle hours = Robolectric.buildActivity(DayCycle.class, intent).setup().get();
		assertEquals(24, ((ListView) hours.findViewById(R.id.ListView)).getCount());
	}
}
