/*
 * Checks Main's common options menu item by item: 0 home, 1 settings, 2 about, 3 update, 4
 * feedback and 5 exit. select clears earlier dialogs, clicks an item, asserts that the menu
 * handled it and returns the next recorded start, or null. confirm clicks a button of the latest
 * dialog and idles, so whatever that button starts can then be read from Main.
 */
package com.obtania.task.view.menu;

import static com.obtania.MainTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.task.view.TimerAndroidConfig;

import net.youmi.android.appoffers.AppOffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonMenuTest {
	private static Intent select(Main main, int item) {
		// Cleared so that getLatestAlertDialog returns a dialog shown by this click.
		ShadowAlertDialog.reset();
		// clickMenuItem returns whether the menu handled the item.
		assertTrue(shadowOf(main).clickMenuItem(item));
		return shadowOf(main).getNextStartedActivity();
	}

	private static void confirm(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void homeAndSettingsOpenTheirScreens() {
		Main main = startMain();
		Intent home = select(main, 0);
		assertEquals(Main.class.getName(), home.getComponent().getClassName());
		// The flags must equal CLEAR_TOP exactly, with no other flag set, and Main finishes.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(main.isFinishing());

		Intent settings = select(startMain(), 1);
		assertEquals(TimerAndroidConfig.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void aboutShowsItsDialog() {
		Main main = startMain();
		select(main, 2);
		assertEquals(main.getString(R.string.about_us_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void updateOpensTheMarketWhenOneAnswers() {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obtania"));
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "market.app";
		info.activityInfo.name = "Market";
		// With a resolver registered for the market intent, the package manager reports an app
		// that can open it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, info);
		Main main = startMain();
		select(main, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is update_message with the version string appended.
		assertEquals(main.getString(R.string.update_message) + "5.1.1", shadowOf(dialog).getMessage().toString());
		confirm(DialogInterface.BUTTON_POSITIVE);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=com.obtania", opened.getDataString());
	}

	@Test
	public void updateOpensTheOffersWallWithoutAMarket() {
		Main main = startMain();
		select(main, 3);
		// With no market app the positive button reads update_ok2 and opens the offers wall.
		assertEquals(main.getString(R.string.update_ok2),
				ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		confirm(DialogInterface.BUTTON_POSITIVE);
		assertEquals(AppOffersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsReachedFromTheMenu() {
		Main main = startMain();
		RoboMenu menu = new RoboMenu(main);
		// The menu is built by hand to read the title of item 4.
		main.onCreateOptionsMenu(menu);
		assertEquals(main.getString(R.string.feedback_title), menu.findItem(4).getTitle().toString());
		// Feedback is handled but starts no activity.
		assertNull(select(main, 4));
	}

	@Test
	public void exitGoesHomeAndRemovesTheNotificationWhenNotAlwaysShown() {
		Main main = startMain();
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(2, new Notification());
		Intent home = select(main, 5);
		// Exit starts a home-category intent and finishes Main.
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing());
		// With the always-show preference unwritten, the notification stays.
		assertNotNull(shadowOf(manager).getNotification(2));

		main = startMain();
		main.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE).edit()
				.putBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", false).commit();
		select(main, 5);
		// With always-show set to false, exit removes notification 2.
		assertNull(shadowOf(manager).getNotification(2));
	}
}
