/*
 * Lists the launcher apps, like the other app pickers, and sends clicks to
 * RunReceiverItemClickListener. When a screen started from here returns RESULT_OK, this one
 * finishes with RESULT_OK too. Other results leave it open for another pick.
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
// ParametersRunReceiver
//-----------------------------------------------------------------------------
public class ParametersRunReceiver extends CommonMenu {

	/**
	 * Built once on first use and shared by all instances.
	 */
	static private Intent launcherIntent = null;
	/**
	 * Holds the ResolveInfo entries from the launcher query, one per launcher activity.
	 */
	List receivers = new ArrayList();

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parameters_base);

		final ListView listView = (ListView) this.findViewById(R.id.paramList);
		final TextView emptyView = (TextView) this
				.findViewById(R.id.empty_param);
		emptyView.setText(R.string.parameterName_no_app_advance_receiver);
		listView.setEmptyView(emptyView);
		if (launcherIntent == null) {
			launcherIntent = new Intent(Intent.ACTION_MAIN)
					.addCategory(Intent.CATEGORY_LAUNCHER);
		}

		// Lists the launcher activities, one per app. The empty view covers the case where none
		// match.
		this.receivers
				.addAll(this.getPackageManager().queryIntentActivities(
						launcherIntent, 0));

		final AppListAdapter appListAdapter = new AppListAdapter(this,
				this.receivers);
		listView.setAdapter(appListAdapter);
		listView.setOnItemClickListener(new RunReceiverItemClickListener( this));
	}

}
