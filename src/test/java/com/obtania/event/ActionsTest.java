/*
 * Runs each task action through AlarmReceiverTest.run, which takes a task name and its parameter
 * string. The test then reads back the Android state the action should leave: system settings, the
 * Wi-Fi and Bluetooth adapters, ringer mode and stream volumes, started activities and services,
 * broadcasts, notifications, toasts and preferences. Parameters are bracketed, comma-separated
 * lists such as "[true]" or "[package, class]", while the volume tasks take a bare number.
 * Robolectric shadows record each started intent, so the helpers read them back in the order they
 * were made.
 */
package com.obtania.event;

import static com.obtania.alarm.AlarmReceiverTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;

import com.obtania.R;
import com.obtania.alarm.AlarmReceiverTest;
import com.obtania.service.KillProcessService;
import com.obtania.service.MusicService;
import com.obtania.service.SendSMSService;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.reboot.RebootActivity;
import com.obtania.util.PrefixResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Takes the oldest service start not yet read, so each call consumes one start and a second
	 * call sees the next one.
	 */
	private Intent startedService() {
		return shadowOf(app).getNextStartedService();
	}

	/**
	 * Only the newest broadcast is wanted, because earlier ones stay in the list. If nothing was
	 * broadcast, index -1 is read and the call throws.
	 */
	private Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void flightModeAndAutoSyncFollowTheToggle() throws Exception {
		// Airplane mode is written to Settings.System as 1 or 0 and is also announced by the
		// AIRPLANE_MODE broadcast with a boolean "state" extra.
		run("FLIGHTMODE", "[true]");
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON));
		Intent sent = lastBroadcast();
		assertEquals("android.intent.action.AIRPLANE_MODE", sent.getAction());
		assertTrue(sent.getBooleanExtra("state", false));
		run("FLIGHTMODE", "[false]");
		assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON));

		run("TASK_NAME_AUTOSYNC", "[true]");
		assertTrue(ContentResolver.getMasterSyncAutomatically());
		run("TASK_NAME_AUTOSYNC", "[false]");
		assertFalse(ContentResolver.getMasterSyncAutomatically());
	}

	@Test
	public void wifiAndBluetoothFollowTheToggle() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is switched off first, so the later true run has a real change to make.
		run("WIFI", "[false]");
		assertFalse(wifi.isWifiEnabled());
		run("WIFI", "[true]");
		assertTrue(wifi.isWifiEnabled());

		run("TASK_NAME_BLUETOOTH", "[true]");
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		run("TASK_NAME_BLUETOOTH", "[false]");
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
	}

	@Test
	public void muteAndVibrateSetTheRingerMode() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The sequence checks that VIBRATE false returns to normal, and that MUTE false coming
		// from silent also returns to normal rather than to vibrate.
		run("MUTE", "[true]");
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		run("VIBRATE", "[true]");
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		run("VIBRATE", "[false]");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		run("MUTE", "[true]");
		run("MUTE", "[false]");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
	}

	@Test
	public void volumesSetTheirStream() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		String[] names = {"RINGVOLUME", "SYSTEMVOLUME", "MUSICVOLUME", "ALARMVOLUME", "VOICECALLVOLUME"};
		int[] streams = {AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_MUSIC,
				AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL};
		// Each stream gets a different level, 1 to 5 in order, so a volume written to the wrong
		// stream shows up as a mismatch. names[i] labels the failing assertion.
		for (int i = 0; i < names.length; i++) {
			run(names[i], Integer.toString(i + 1));
			assertEquals(names[i], i + 1, audio.getStreamVolume(streams[i]));
		}
	}

	@Test
	public void mobileDataRunsUpToTheHiddenCall() {
		// Only the notice with id 0 is checked; its ticker is a fixed prefix followed by
		// R.string.run_success.
		run("TASK_NAME_APN", "[true]");
		assertEquals("任务 " + app.getString(R.string.run_success),
				shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
						.getNotification(0).tickerText);
	}

	@Test
	public void apnNamesResolveToTheirPrefix() {
		assertEquals("cmnet", PrefixResolver.resolvePrefix("CMNEThiapn"));
		assertEquals("cmwap", PrefixResolver.resolvePrefix("cmwap"));
		assertEquals("uninet", PrefixResolver.resolvePrefix("uninethiapn"));
		assertEquals("uniwap", PrefixResolver.resolvePrefix("uniwap"));
		assertEquals("3gnet", PrefixResolver.resolvePrefix("3gnet"));
		assertEquals("3gwap", PrefixResolver.resolvePrefix("3gwaphiapn"));
		assertEquals("ctnet", PrefixResolver.resolvePrefix("ctnet"));
		assertEquals("ctwap", PrefixResolver.resolvePrefix("ctwap"));
		assertEquals("default", PrefixResolver.resolvePrefix("defaulthiapn"));
		assertEquals("", PrefixResolver.resolvePrefix("internet"));
		assertEquals("", PrefixResolver.resolvePrefix(null));
	}

	@Test
	public void callDialsTheNumberWithHashEncoded() {
		// The # in "*100#" has to appear as %23 in the tel: URI, or it would be read as a
		// fragment. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
		// context.
		run("PHONE", "[*100#]");
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:*100%23", call.getDataString());
		assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void smsStartsTheSendingServiceWithNumbersAndText() {
		// The message text is not in the run list, which holds only the numbers. The task is saved
		// first, an hour ahead, so its id is known; the text is attached as extra parameters
		// before the alarm is delivered.
		String id = AlarmReceiverTest.save("SMS", "[13800000001, 13800000002]", "ONCE", "[]",
				System.currentTimeMillis() + 60 * AlarmReceiverTest.MIN);
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(app);
		s.insertExtraParameters(id, "晚安");
		s.close();
		AlarmReceiverTest.alarm();
		Intent sms = startedService();
		assertEquals(SendSMSService.class.getName(), sms.getComponent().getClassName());
		assertEquals(Arrays.asList("13800000001", "13800000002"), sms.getStringArrayListExtra("phoneNumbers"));
		assertEquals("晚安", sms.getStringExtra("messageText"));
	}

	@Test
	public void musicStoresTrackAndVolumeAndStartsTheService() {
		// The two parameters are the track URI and the volume. Both are kept as strings in the
		// SHARE_PRE_CURRENT_MUSIC_NAME preferences, the same ones ServicesTest seeds for
		// MusicService.
		run("MUSIC", "[content://media/external/audio/media/7, 5]");
		assertEquals(MusicService.class.getName(), startedService().getComponent().getClassName());
		android.content.SharedPreferences p = app.getSharedPreferences("SHARE_PRE_CURRENT_MUSIC_NAME", 0);
		assertEquals("content://media/external/audio/media/7", p.getString("CURRENT_MUSIC_NAME", null));
		assertEquals("5", p.getString("CURRENT_MUSIC_VOLUME", null));
	}

	@Test
	public void videoOpensThePlayer() {
		run("VIDEO", "[content://media/external/video/media/3]");
		Intent video = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("content://media/external/video/media/3", video.getDataString());
		assertEquals("video/*", video.getType());
	}

	/** Robolectric's own wallpaper shadow needs an SDK 36 class; this one records the stream set. */
	@Implements(WallpaperManager.class)
	public static class RecordingWallpaper {
		/**
		 * Holds the bytes from the last setStream call. It is static because Robolectric creates
		 * the shadow instance, and the test reads the bytes afterwards.
		 */
		static byte[] set;

		@Implementation
		protected void setStream(InputStream data) throws java.io.IOException {
			// The array is sized by available() and filled by one read, which here takes the whole
			// three-byte file.
			set = new byte[data.available()];
			data.read(set);
		}
	}

	@Test
	@Config(shadows = RecordingWallpaper.class)
	public void wallpaperIsSetFromThePickedImage() throws Exception {
		// The URI is registered with the shadow content resolver as a stream over a real cache
		// file, so when the action opens that URI it gets the bytes 1, 2 and 3.
		Uri image = Uri.parse("content://media/external/images/media/5");
		File file = new File(app.getCacheDir(), "5.jpg");
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		shadowOf(app.getContentResolver()).registerInputStream(image, new ParcelFileDescriptor.AutoCloseInputStream(
				ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
		run("WALLPAPER", "[" + image + "]");
		assertTrue(Arrays.equals(new byte[] {1, 2, 3}, RecordingWallpaper.set));
	}

	@Test
	public void appsServicesAndBroadcastsAreStarted() {
		// RUNAPP and RUNAPPADVANCE take a package and an activity class, and RUNSERVICE takes a
		// package and a service class. RUNRECEIVER takes only the action to broadcast.
		run("RUNAPP", "[com.example.app, com.example.app.Home]");
		assertEquals("com.example.app.Home", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		run("RUNAPPADVANCE", "[com.example.app, com.example.app.Other]");
		assertEquals("com.example.app.Other", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		run("RUNSERVICE", "[com.example.app, com.example.app.Sync]");
		assertEquals("com.example.app.Sync", startedService().getComponent().getClassName());
		run("RUNRECEIVER", "[com.example.action.PING]");
		assertEquals("com.example.action.PING", lastBroadcast().getAction());
	}

	@Test
	public void rootJobsHandOverTheirCommand() {
		// Nothing runs as root here. RESTART and SHUTDOWN start RebootActivity with "reboot" and
		// "reboot -p" in the "commands" extra. KILLPROCESS hands only its first parameter, the
		// package, to KillProcessService.
		run("RESTART", "[true]");
		Intent reboot = shadowOf(app).getNextStartedActivity();
		assertEquals(RebootActivity.class.getName(), reboot.getComponent().getClassName());
		assertEquals("reboot", reboot.getStringExtra("commands"));
		run("SHUTDOWN", "[true]");
		assertEquals("reboot -p", shadowOf(app).getNextStartedActivity().getStringExtra("commands"));
		run("TASK_NAME_KILLPROCESS", "[com.example.app, com.example.app.Home]");
		Intent kill = startedService();
		assertEquals(KillProcessService.class.getName(), kill.getComponent().getClassName());
		assertEquals("com.example.app", kill.getStringExtra("process"));
	}

	@Test
	public void killAllAppsToastsTheCount() {
		run("TASK_NAME_KILLAPPS", "[true]");
		// With nothing killed in this run the count is 0, placed between the two string resources.
		assertEquals(app.getString(R.string.killapplication_killed) + 0 + app.getString(R.string.killapplication_free),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changeRingSetsTheRingtoneOrTheDefault() {
		run("TASK_NAME_CHANGERING", "[content://media/internal/audio/media/12]");
		assertEquals("content://media/internal/audio/media/12",
				Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
		// An empty list clears the ringtone setting, so it reads back as null.
		run("TASK_NAME_CHANGERING", "[]");
		assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
	}
}
