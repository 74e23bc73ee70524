/*
 * Lists every app entry that appears in the launcher so one can be chosen as the app to run. Rows
 * come from AppListAdapter and clicks go to RunAppItemClickListener. An empty text is shown when
 * nothing matches.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.tasklist.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------------
// ParametersRunApp
//-----------------------------------------------------------------------------
public class ParametersRunApp extends CommonMenu {

	/**
	 * Built once on first use and shared by all instances, since the query intent never changes.
	 */
	static private Intent launcherIntent = null;

	private List activities;
	List launchers = new ArrayList();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parameters_base);

		final ListView listView = (ListView) this.findViewById(R.id.paramList);
		final TextView emptyView = (TextView) this
				.findViewById(R.id.empty_param);
		emptyView.setText(R.string.parameterName_no_app);
		listView.setEmptyView(emptyView);

		if (launcherIntent == null) {
			launcherIntent = new Intent(Intent.ACTION_MAIN)
					.addCategory(Intent.CATEGORY_LAUNCHER);
		}
		// The query returns one entry per launcher activity, so an app with two launcher icons
		// appears twice.
		this.launchers.addAll(this.getPackageManager().queryIntentActivities(
				launcherIntent, 0));
		this.activities = new ArrayList();
		listView.setAdapter(new AppListAdapter(this, this.launchers));
		listView.setOnItemClickListener(new RunAppItemClickListener( this));

	}

}
