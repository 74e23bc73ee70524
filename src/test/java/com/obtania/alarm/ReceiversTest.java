/*
 * Drives the app's broadcast receivers through Robolectric, either by sending a system broadcast
 * or by firing a pending intent. Each send is followed by idling the main looper, so the receiver
 * has run before anything is asserted. Boot is checked against the task store and the service it
 * starts. Screen-off is checked against the wake lock taken by an earlier alarm run, and the SMS
 * result against the log tag "su".
 */
package com.obtania.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.obtania.service.InitialService;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bootRefreshesNextTimesAndStartsTheService() {
		// One hour ahead, so the first run is still in the future and the refreshed next time must
		// equal start itself.
		long start = System.currentTimeMillis() + 3600000;
		TaskScheduler s = TaskScheduler.getInstance();
		s.open(app);
		s.insertTask(new TaskRecord(null, "WIFI", start, 0L, "EVERYDAY", "[1]", "[true]", "true", "t"));
		String id = s.getLastInsertedId();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();

		// The scheduler is opened again before the read, so the refreshed row is read through an
		// open store whatever state the boot handling left it in.
		s.open(app);
		assertEquals(start, s.getTask(id).getNextTime());
		s.close();
		assertEquals(InitialService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void screenOffReleasesTheWakeLocks() {
		// The PHONE alarm run is what takes the wake lock, and the first assertion makes sure it
		// is held before screen-off is sent.
		AlarmReceiverTest.run("PHONE", "[10086]");
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void smsSentReceiverLogsTheNumber() throws Exception {
		Intent sent = new Intent("com.obtania.intent.action.SEND_SMS").putExtra("phoneNumber", "13800000001");
		// The broadcast is fired with RESULT_OK, matching the sent intent that ServicesTest shows
		// carrying the "phoneNumber" extra. The first entry under tag "su" must name that number.
		PendingIntent.getBroadcast(app, 0, sent, PendingIntent.FLAG_ONE_SHOT).send(app, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertEquals("SMS sent success actions 13800000001", ShadowLog.getLogsForTag("su").get(0).msg);
	}
}
