/*
 * Tests the parameter screen that each task type opens from TaskSettings' parameter row, and what
 * each one saves. Before every test, Rows is registered under the "media" and
 * "com.android.contacts" authorities, so the contact and media pickers read its three fixed rows.
 * A test opens a type, parameter clicks the row and builds the started screen, tap chooses an
 * item, back hands the result to TaskSettings, and params saves the task and returns its stored
 * parameters.
 */
package com.obtania.task.view.parameters;

import static com.obtania.task.view.TaskSettingsTest.back;
import static com.obtania.task.view.TaskSettingsTest.open;
import static com.obtania.task.view.TaskSettingsTest.pref;
import static com.obtania.task.view.TaskSettingsTest.save;
import static com.obtania.task.view.TaskSettingsTest.started;
import static com.obtania.task.view.TaskSettingsTest.tap;
import static com.obtania.task.view.TaskSettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.obtania.R;
import com.obtania.service.RootJobsTest;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.TaskSettings;
import com.obtania.util.view.MutiPhoneNumber;
import com.obtania.util.view.SinglePhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParametersTest {
	/** Contacts and media for the pickers: rows by id, or contacts by number. */
	public static class Rows extends ContentProvider {
		/**
		 * Columns in order are _id, display_name, data1 (the number), title and artist; row 3 has
		 * no number.
		 */
		private static final Object[][] ROWS = { { 1, "张三", "555", "歌一", "甲" }, { 2, "李四", "777", "影二", "乙" },
				{ 3, "王五", null, "歌三", "丙" } };

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "display_name", "data1", "title", "artist" });
			for (Object[] row : ROWS) {
				String id = uri.getLastPathSegment();
				// With selection args, keeps rows whose number equals args[0]; otherwise a numeric
				// last path segment keeps only the row with that _id, and any other segment keeps
				// all three. For example …/media/2 gives row 2, and …/audio/media gives every row.
				if (args != null ? args[0].equals(row[2]) : !id.matches("\\d+") || id.equals(row[0].toString())) {
					cursor.addRow(row);
				}
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void rows() {
		Robolectric.setupContentProvider(Rows.class, "media");
		Robolectric.setupContentProvider(Rows.class, "com.android.contacts");
	}

	/** A new task of this type with its parameter row tapped: the screen that opens. */
	private static <T extends Activity> T parameter(TaskSettings settings, Class<T> screen) {
		settings.findViewById(R.id.parameter).performClick();
		// started peeks at the recorded start, so a later back can still consume it.
		return started(settings, screen);
	}

	private static String params(TaskSettings settings) {
		// Saves and reads the parameters of the newest task.
		return save(settings).get(0).getParameters().toString();
	}

	@Test
	public void phoneTypedOrPickedFromContacts() {
		TaskSettings settings = open("PHONE");
		ParametersPhone phone = parameter(settings, ParametersPhone.class);
		phone.findViewById(R.id.save).performClick();
		// An empty number is refused with a toast.
		assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());

		phone.findViewById(R.id.addAdditional).performClick();
		SinglePhoneNumber contacts = started(phone, SinglePhoneNumber.class);
		ListView list = contacts.findViewById(R.id.single_phone_number_list);
		((EditText) contacts.findViewById(R.id.mutiphonenumber_search_area)).setText("李");
		// Typing 李 moves the selection to position 1, the 李四 row, whose number 777 comes back.
		assertEquals(1, list.getSelectedItemPosition());
		tap(list, 1);
		back(phone, contacts);
		assertEquals("777", text(phone, R.id.phoneEdit));

		((EditText) phone.findViewById(R.id.phoneEdit)).setText("10086");
		phone.findViewById(R.id.save).performClick();
		back(settings, phone);
		assertEquals("号码:10086", text(settings, R.id.content));
		assertEquals("[10086]", params(settings));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void smsToContactsWithAFestivalGreeting() {
		TaskSettings settings = open("SMS");
		ParametersSMS sms = parameter(settings, ParametersSMS.class);
		sms.findViewById(R.id.happen_extra_confirm).performClick();
		assertEquals("请填写号码和短信内容", ShadowToast.getTextOfLatestToast());

		sms.findViewById(R.id.contact01).performClick();
		MutiPhoneNumber contacts = started(sms, MutiPhoneNumber.class);
		ListView list = contacts.findViewById(R.id.mutiphonenumber_list);
		contacts.findViewById(R.id.mutiphonenumber_buttonSelectAll).performClick();
		// Select all checks all three contacts, the one without a number included.
		assertEquals(3, list.getCheckedItemCount());
		contacts.findViewById(R.id.mutiphonenumber_buttonDisSelectAll).performClick();
		((EditText) contacts.findViewById(R.id.mutiphonenumber_search_area)).setText("77");
		tap(list, list.getSelectedItemPosition());
		tap(list, 0);
		contacts.findViewById(R.id.mutiphonenumber_buttonConfirm).performClick();
		back(sms, contacts);
		assertEquals("555,777", text(sms, R.id.parameters));

		sms.findViewById(R.id.select).performClick();
		MessageContentSelect festivals = started(sms, MessageContentSelect.class);
		// The new-year list opens MessageContent, and its first greeting is chosen.
		festivals.findViewById(R.id.messageNewyears).performClick();
		MessageContent greetings = started(festivals, MessageContent.class);
		tap((ListView) greetings.findViewById(R.id.messageContentList), 0);
		back(festivals, greetings);
		back(sms, festivals);
		assertEquals("新年快乐，万事如意！", text(sms, R.id.extra));

		sms.findViewById(R.id.happen_extra_confirm).performClick();
		back(settings, sms);
		// The settings screen names the chosen contacts, while the saved parameters are their
		// numbers.
		assertEquals("号码:[张三, 李四]", text(settings, R.id.content));
		// the saved numbers come back checked, a contact with no number among them
		contacts = Robolectric.buildActivity(MutiPhoneNumber.class).setup().get();
		assertEquals(2, ((ListView) contacts.findViewById(R.id.mutiphonenumber_list)).getCheckedItemCount());
		TaskRecord task = save(settings).get(0);
		assertEquals("[555, 777]", task.getParameters().toString());
		// The greeting is stored apart from the parameters, as extra parameters keyed by the task
		// id.
		assertEquals("新年快乐，万事如意！", TaskScheduler.getInstance().getExtraParameters(task.getId()));
	}

	@Test
	public void festivalGreetingsOnlyInAChineseLocale() {
		ParametersSMS sms = Robolectric.buildActivity(ParametersSMS.class).setup().get();
		assertEquals(View.GONE, sms.findViewById(R.id.select).getVisibility());
	}

	@Test
	public void musicTrackWithAVolume() {
		TaskSettings settings = open("MUSIC");
		ParametersMusic music = parameter(settings, ParametersMusic.class);
		// Position 0 is 歌一, the row with _id 1.
		tap((ListView) music.findViewById(R.id.paramList), 0);
		back(settings, music);
		assertEquals("名称:歌一", text(settings, R.id.content));
		((SeekBar) settings.findViewById(R.id.seekBarStatusBar)).setProgress(4);
		// The saved parameters are the track's uri followed by the seek bar value 4.
		assertEquals("[content://media/external/audio/media//1, 4]", params(settings));
	}

	@Test
	public void changeRingtonePicksOneAndSilentMeansTheDefault() {
		TaskSettings settings = open("TASK_NAME_CHANGERING");
		ring(settings, Uri.parse("content://media/internal/audio/media/2"));
		assertEquals("名称: 影二", text(settings, R.id.content));
		// Picking no ringtone shows the default-ringtone label and saves an empty parameter list.
		ring(settings, null);
		assertEquals("名称: 默认铃声", text(settings, R.id.content));
		assertEquals("[]", params(settings));
	}

	private static void ring(TaskSettings settings, Uri picked) {
		ParametersRingtone ringtone = parameter(settings, ParametersRingtone.class);
		// Answers the ringtone screen's picker request directly with a RESULT_OK intent carrying
		// the picked uri.
		shadowOf(ringtone).receiveResult(shadowOf(ringtone).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		back(settings, ringtone);
	}

	@Test
	public void videoPickedShowsItsTitle() {
		TaskSettings settings = open("VIDEO");
		ParametersVideo video = parameter(settings, ParametersVideo.class);
		ListView list = video.findViewById(R.id.lists);
		// the activity closes the cursor it manages when it is destroyed
		assertEquals(Arrays.asList(((CursorAdapter) list.getAdapter()).getCursor()), shadowOf(video).getManagedCursors());
		// Position 1 is 影二, the title of row 2.
		tap(list, 1);
		back(settings, video);
		assertEquals("名称:影二", text(settings, R.id.content));
	}

	@Test
	public void wallpaperPickedShowsItsTitle() {
		TaskSettings settings = open("WALLPAPER");
		ParametersWallPaper wallpaper = parameter(settings, ParametersWallPaper.class);
		shadowOf(wallpaper).receiveResult(shadowOf(wallpaper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		back(settings, wallpaper);
		assertEquals("名称:歌一", text(settings, R.id.content));
		assertEquals("[content://media/external/images/media/1]", params(settings));
	}
	/** Taps the first app of the list screen this task's parameter row opens: that screen. */
	private static <T extends Activity> T firstApp(TaskSettings settings, Class<T> screen, int list) {
		T apps = parameter(settings, screen);
		// The first app listed is this app itself, as the saved [com.obtania, com.obtania.Main]
		// shows.
		tap((ListView) apps.findViewById(list), 0);
		return apps;
	}

	@Test
	public void runAppPicksALauncher() {
		TaskSettings settings = open("RUNAPP");
		back(settings, firstApp(settings, ParametersRunApp.class, R.id.paramList));
		assertEquals("名称:定时任务", text(settings, R.id.content));
		assertEquals("[com.obtania, com.obtania.Main]", params(settings));
	}

	@Test
	public void runAppAdvancedPicksAnAppThenAnExportedActivity() {
		TaskSettings settings = open("RUNAPPADVANCE");
		ParametersRunAppAdvance apps = firstApp(settings, ParametersRunAppAdvance.class, R.id.paramList);
		ParametersRunAppAdvancedDetails activities = started(apps, ParametersRunAppAdvancedDetails.class);
		tap((ListView) activities.findViewById(R.id.paramList), 0);
		back(apps, activities);
		back(settings, apps);
		assertEquals("运行程序（高级）", text(settings, R.id.header));
		TaskRecord task = save(settings).get(0);
		assertEquals("[com.obtania, com.obtania.Main]", task.getParameters().toString());
		assertEquals("运行程序（高级）", task.getDisplayName());
	}

	@Test
	public void runServicePicksAnAppThenAnExportedService() {
		// Marks services[1] of this package exported; the details list then holds exactly one
		// entry, which saves as MusicService.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.obtania").services[1].exported = true;
		TaskSettings settings = open("RUNSERVICE");
		ParametersRunService apps = firstApp(settings, ParametersRunService.class, R.id.lists);
		ParametersRunServiceDetails services = started(apps, ParametersRunServiceDetails.class);
		ListView list = services.findViewById(R.id.lists);
		assertEquals(1, list.getCount());
		tap(list, 0);
		back(apps, services);
		back(settings, apps);
		assertEquals("[com.obtania, com.obtania.service.MusicService]", params(settings));
	}

	@Test
	public void broadcastPicksOneAction() {
		// TaskSelect lists no broadcast type: the screen is opened as for a task stored as one.
		RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_PRE_TITLE", 0).edit()
				.putString("SHARE_PRE_NAME", "RUNRECEIVER").putString("SHARE_PRE_NAME_DISPLAY", "广播").commit();
		// Built without an intent, the screen reads the task type and its display name from the
		// preferences written above.
		TaskSettings settings = Robolectric.buildActivity(TaskSettings.class).setup().get();
		ParametersRunReceiverDetails actions = parameter(settings, ParametersRunReceiverDetails.class);
		// Position 1 is ACTION_AIRPLANE_MODE_CHANGED, and it is read from the SHARE_PRE_PARAMETERS
		// preference instead of from a save.
		tap((ListView) actions.findViewById(R.id.lists), 1);
		back(settings, actions);
		assertEquals(Intent.ACTION_AIRPLANE_MODE_CHANGED, text(settings, R.id.content));
		assertEquals("[" + Intent.ACTION_AIRPLANE_MODE_CHANGED + "]", pref("SHARE_PRE_PARAMETERS"));

		// the app list before the actions, which nothing opens today
		ParametersRunReceiver apps = Robolectric.buildActivity(ParametersRunReceiver.class).setup().get();
		// Tapping the first app starts the actions screen; started fails if no such start was
		// recorded.
		tap((ListView) apps.findViewById(R.id.paramList), 0);
		started(apps, ParametersRunReceiverDetails.class);
	}

	@Test
	@Config(instrumentedPackages = "com.obtania.util", shadows = RootJobsTest.NoSu.class)
	public void killProcessChecksForRootThenPicksAnApp() {
		RootJobsTest.handedToSu.clear();
		TaskSettings settings = open("TASK_NAME_KILLPROCESS");
		// Opening KILLPROCESS handed one empty command to su before any app was picked.
		assertEquals(Arrays.asList(""), RootJobsTest.handedToSu);
		back(settings, firstApp(settings, ParametersRunApp.class, R.id.paramList));
		assertEquals("[com.obtania, com.obtania.Main]", params(settings));
	}
}
