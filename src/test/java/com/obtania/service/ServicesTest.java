/*
 * Exercises InitialService, SendSMSService and MusicService directly through Robolectric service
 * controllers. Results are read from the shadowed alarm, notification, SMS, content-resolver,
 * media-player and window managers. Tasks are saved with AlarmReceiverTest.save, and
 * InitialService picks the earliest of them, setting one RTC_WAKEUP alarm aimed at AlarmReceiver
 * and a notice with id 2. The music tests seed the preferences the service reads and register
 * media info, so the shadow player has data for the track.
 */
package com.obtania.service;

import static com.obtania.alarm.AlarmReceiverTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;

import com.obtania.R;
import com.obtania.alarm.AlarmReceiver;
import com.obtania.datetime.DateFormatter;
import com.obtania.task.scheduler.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private ShadowNotificationManager notices() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private void startInitialService(Intent intent) {
		// Runs onCreate and then one onStartCommand with start id 1, the same path a real start
		// takes.
		Robolectric.buildService(InitialService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void initialServiceSetsTheAlarmForTheDueTaskAndShowsIt() {
		long now = System.currentTimeMillis();
		// Rounded down to a whole minute and moved two hours ahead, so 10:03:27 gives 12:03:00.
		// The WIFI task an hour after that must lose to the MUTE task at start.
		long start = now - now % 60000 + 120 * 60000;
		save("WIFI", "[true]", "ONCE", "[]", start + 3600000);
		save("MUTE", "[true]", "ONCE", "[]", start);

		startInitialService(new Intent(app, InitialService.class));

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(start, alarm.triggerAtTime);
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The ticker is a fixed prefix plus the trigger time formatted by DateFormatter, so it
		// matches only if the earlier task was chosen.
		assertEquals("任务 " + DateFormatter.formatDateTime(app, new Date(start)),
				notices().getNotification(2).tickerText);
	}

	@Test
	public void initialServiceLeavesTheNoticeOutWhenAsked() {
		save("MUTE", "[true]", "ONCE", "[]", System.currentTimeMillis() + 3600000);
		// With the extra set to false, the alarm is still set but notice 2 is never posted.
		startInitialService(new Intent(app, InitialService.class).putExtra("showNextTaskNotification", false));
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertNull(notices().getNotification(2));
	}

	@Test
	public void initialServiceCancelsAlarmAndNoticeWithoutATask() {
		String id = save("MUTE", "[true]", "ONCE", "[]", System.currentTimeMillis() + 3600000);
		startInitialService(new Intent(app, InitialService.class));
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(app);
		s.deleteTask(id);
		s.close();
		// The first start set the alarm and the notice. Once the only task is deleted, a second
		// start must remove both.
		startInitialService(new Intent(app, InitialService.class));
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		assertNull(notices().getNotification(2));
	}

	@Test
	public void smsServiceSendsToEachNumberWithProgressAndRecordsIt() throws Exception {
		Intent intent = new Intent(app, SendSMSService.class);
		intent.putStringArrayListExtra("phoneNumbers", new ArrayList<>(Arrays.asList("13800000001", "13800000002")));
		intent.putExtra("messageText", "晚安");
		SendSMSService service = Robolectric.buildService(SendSMSService.class, intent).create().startCommand(0, 1).get();
		// While sending, the foreground notice uses the progress-bar layout. Sending finishes away
		// from this thread, so the loop polls up to 50 × 100 ms = 5 s for the service to stop
		// itself.
		assertEquals(R.layout.view_notification_progressbar,
				shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());

		for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(100);
		}
		// Runs the work posted to the main thread once the sending has finished, before the
		// checks.
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(service).isStoppedBySelf());
		ShadowSmsManager.TextSmsParams last = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("13800000002", last.getDestinationAddress());
		assertEquals("晚安", last.getText());
		assertEquals("13800000002", shadowOf(last.getSentIntent()).getSavedIntent().getStringExtra("phoneNumber"));
		List<ShadowContentResolver.InsertStatement> sent = shadowOf(app.getContentResolver()).getInsertStatements();
		assertEquals(2, sent.size());
		assertEquals("content://sms/sent", sent.get(0).getUri().toString());
		assertEquals("13800000001", sent.get(0).getContentValues().getAsString("address"));
		assertEquals("晚安", sent.get(1).getContentValues().getAsString("body"));
	}

	private MusicService startMusic(boolean loop) {
		Uri track = Uri.parse("content://media/external/audio/media/7");
		// Registers a 60000 ms track with no preparation delay; without this, the shadow player
		// has no media for the URI.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, track), new ShadowMediaPlayer.MediaInfo(60000, 0));
		app.getSharedPreferences("SHARE_PRE_CURRENT_MUSIC_NAME", 0).edit()
				.putString("CURRENT_MUSIC_NAME", track.toString()).putString("CURRENT_MUSIC_VOLUME", "5").commit();
		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 0).edit()
				.putBoolean("SHARE_PRE_CONFIG_CURRENT_MUSIC_LOOP", loop).commit();
		// Only create is run, since playback is expected to start from onCreate using the seeded
		// preferences.
		return Robolectric.buildService(MusicService.class).create().get();
	}

	private List<View> windows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	@Test
	public void musicPlaysWithLoopAndVolumeFromTheSettingsInAFloatingWindow() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The music stream starts at 2, so the test can see it raised to the stored 5 and later
		// put back to 2 on stop.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		MusicService service = startMusic(false);

		assertTrue(service.mediaPlayer.isPlaying());
		assertFalse(service.mediaPlayer.isLooping());
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(1, windows().size());
		Notification stop = notices().getNotification(1);
		assertTrue((stop.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// Notice 1 is ongoing, and its content intent carries cmd 2, which the next test sends to
		// stop playback.
		assertEquals(2, shadowOf(stop.contentIntent).getSavedIntent().getIntExtra("cmd", 0));

		// Destroying the service removes the floating window and leaves the player in END.
		service.onDestroy();
		assertEquals(0, windows().size());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.mediaPlayer).getState());
	}

	@Test
	public void musicControlsPauseStopAndTheStopNotice() throws Exception {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		MusicService service = startMusic(true);
		assertTrue(service.mediaPlayer.isLooping());
		// The buttons are private fields, so they are read by reflection in order to click them.
		View play = ReflectionHelpers.getField(service, "playButton");
		View stop = ReflectionHelpers.getField(service, "stopButton");

		// The play button toggles between pause and resume.
		play.performClick();
		assertFalse(service.mediaPlayer.isPlaying());
		play.performClick();
		assertTrue(service.mediaPlayer.isPlaying());

		// The stop button only closes the window; the music keeps playing until the notice's
		// intent is sent.
		stop.performClick();
		assertEquals(0, windows().size());
		assertTrue(service.mediaPlayer.isPlaying());

		// Sending cmd 2 stops playback, restores volume 2, cancels notice 1 and makes the service
		// stop itself.
		notices().getNotification(1).contentIntent.send();
		ShadowLooper.idleMainLooper();
		assertFalse(service.mediaPlayer.isPlaying());
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertNull(notices().getNotification(1));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
