/*
 * First step of picking a specific activity: lists the launcher apps and passes clicks to
 * RunAppAdvanceItemClickListener. When the next screen reports RESULT_OK, this screen also
 * finishes with RESULT_OK. Any other result removes SHARE_PRE_PARAMETERS from the SHARE_PRE_TITLE
 * preferences.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.tasklist.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParametersRunAppAdvance extends CommonMenu {

	/**
	 * Created lazily once and shared across all instances of this screen.
	 */
	static private Intent launcherIntent = null;

	List apps = new ArrayList();

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		} else {
			final SharedPreferences sp2 = this.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sp2.edit();
			// commit writes synchronously, so the key is already gone when the user picks again
			// from this list.
			editor.remove("SHARE_PRE_PARAMETERS");
			editor.commit();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parameters_base);

		final ListView listView = (ListView) this.findViewById(R.id.paramList);
		final TextView emptyView = (TextView) this
				.findViewById(R.id.empty_param);
		emptyView.setText(R.string.parameterName_no_app_advance);
		listView.setEmptyView(emptyView);

		if (launcherIntent == null) {
			launcherIntent = new Intent(Intent.ACTION_MAIN)
					.addCategory(Intent.CATEGORY_LAUNCHER);
		}
		// Same launcher query as ParametersRunApp, giving one row per launcher activity.
		this.apps.addAll(this.getPackageManager().queryIntentActivities(
				launcherIntent, 0));

		final AppListAdapter appListAdapter;
		appListAdapter = new AppListAdapter(this, this.apps);
		listView.setAdapter(appListAdapter);

		listView.setOnItemClickListener(new RunAppAdvanceItemClickListener( this));
	}
}
