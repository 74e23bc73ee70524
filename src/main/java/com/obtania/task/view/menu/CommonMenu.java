/*
 * Base activity for the task screens. Before creation it applies the theme position saved in the
 * SHARE_PRE_CONFIG_TITLE preferences. It also supplies a shared six-item options menu: go home,
 * settings, about, update, feedback and exit. Item ids 0 to 5 are assigned in onCreateOptionsMenu
 * and dispatched by the same numbers in onOptionsItemSelected, so the two must change together. A
 * FlurryAgent session is opened in onStart and ended in onStop.
 */
package com.obtania.task.view.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.flurry.android.FlurryAgent;
import com.obtania.Main;
import com.obtania.R;
import com.obtania.notification.TaskNotifier;
import com.obtania.task.view.TimerAndroidConfig;

import java.util.List;

public class CommonMenu extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		final SharedPreferences sp = getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE", MODE_PRIVATE);
		int theme = sp.getInt(
				"THEME_CURRENT_THEME_POSITION", 0);
		final TypedArray ta = getResources().obtainTypedArray(R.array.theme_ids);
		// A stored position past the end of theme_ids falls back to the first theme. For example,
		// position 4 with three themes gives 3 < 5, so 0 is used.
		if (ta.length() < (theme + 1)) {
			theme = 0;
		}
		final int realTheme = ta.getResourceId(theme, 0);
		// The theme is set before super.onCreate and before subclasses call setContentView, so it
		// applies to the views they inflate.
		this.setTheme(realTheme);
		super.onCreate(savedInstanceState);
		com.a.a.c.c(this);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, 0, 0, R.string.config_main_title).setIcon(
				R.drawable.settinglogo);
		menu.add(0, 1, 1, R.string.config_title).setIcon(
				android.R.drawable.ic_menu_manage);
		menu.add(0, 2, 2, R.string.about_us).setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(0, 3, 3, R.string.cancel_get_moretuipq95).setIcon(
				android.R.drawable.ic_menu_info_details);
		menu.add(0, 4, 4, R.string.feedback_title)
				.setIcon(android.R.drawable.ic_menu_revert);
		menu.add(0, 5, 5, R.string.exit_app).setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intent intent;

		switch (item.getItemId()) {
		case 0:
			intent = new Intent();
			intent.setClass(this, Main.class);

			// CLEAR_TOP returns to an existing Main instance by closing the activities above it,
			// instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
			break;

		case 1:

			intent = new Intent();
			intent.setClass(this, TimerAndroidConfig.class);
			this.startActivity(intent);
			break;

		case 2:
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.information)
					.setTitle(R.string.about_us_title)
					.setMessage(R.string.about_us_message)
					.setPositiveButton(R.string.ok_button, new OkClickListener(this))
					.show();
			break;

		case 3:

			PackageInfo pi = null;
			// Fallback text shown in the update message if the package lookup fails.
			String ver = "5.1.1";
			try {
				pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_INSTRUMENTATION);
				ver = pi.versionName;
			} catch (final PackageManager.NameNotFoundException e2) {
				e2.printStackTrace();
			}

			boolean marketExisted = false;
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.obtania"));
			// Checks whether any installed activity can view the market details link. The answer
			// picks which of the two update dialogs appears.
			final List<ResolveInfo> infos = this.getPackageManager()
					.queryIntentActivities(intent, 0);
			if (infos.size() > 0) {
				marketExisted = true;
			} else {
				marketExisted = false;
			}
			if (marketExisted) {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.information)
						.setTitle(R.string.update_title)
						.setMessage(
								this.getResources().getString(
										R.string.update_message)
										+ ver)
						.setPositiveButton(R.string.update_ok,
								new UpdateClickListener(this))
						.setNegativeButton(R.string.ok_button,
								new CancelClickListener(this)).show();
				return true;
			} else { // No market app can handle the details link.
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.information)
						.setTitle(R.string.update_title)
						.setMessage(
								this.getResources().getString(
										R.string.update_message)
										+ ver)
						.setPositiveButton(R.string.update_ok2,
								new MarketClickListener(this))
						.setNegativeButton(R.string.ok_button,
								new DismissClickListener(this)).show();
			}
			break;

		case 4:
			com.feedback.e.a(this);
			break;

		case 5:
			final SharedPreferences sp1 = this.getSharedPreferences(
					"SHARE_PRE_CONFIG_TITLE", MODE_PRIVATE);
			// Defaults to true, so the notification is kept unless the user turned this setting
			// off.
			final Boolean isAlways = sp1.getBoolean(
					"SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", true);
			if (!isAlways) {
				TaskNotifier.getInstance().cancelNotification(this);
			}
			this.finish();

			// Go back to the home screen.
			intent = new Intent(Intent.ACTION_MAIN);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addCategory(Intent.CATEGORY_HOME);
	    	this.startActivity(intent);
			
			this.finish();
			break;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.c.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.a.a.c.b(this);
	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  // Paired with onEndSession in onStop, so each started-to-stopped period counts as one
	  // session.
	  FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  FlurryAgent.onEndSession(this);
	}
}
