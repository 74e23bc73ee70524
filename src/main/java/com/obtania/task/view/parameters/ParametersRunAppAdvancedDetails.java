/*
 * Second step of picking a specific activity. The first entry parsed from SHARE_PRE_PARAMETERS is
 * taken as a package name and that package's activities are looked up. The names of the exported
 * ones are listed, and row clicks go to AppAdvancedDetailsItemClickListener.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------------
// ParametersRunAppAdvancedDetails
//-----------------------------------------------------------------------------
public class ParametersRunAppAdvancedDetails extends CommonMenu {

	private ActivityInfo[] activities;
	List exportedNames = new ArrayList();
	ArrayList parameterList;
	private SharedPreferences preferences;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parameters_base);

		final ListView listView = (ListView) this.findViewById(R.id.paramList);
		final TextView emptyView = (TextView) this
				.findViewById(R.id.empty_param);
		emptyView.setText(R.string.parameterName_no_app_advance_list_details);
		listView.setEmptyView(emptyView);

		this.preferences = this.getSharedPreferences("SHARE_PRE_TITLE",
				Context.MODE_PRIVATE);
		final String parameters = this.preferences.getString(
				"SHARE_PRE_PARAMETERS", null);
		this.parameterList = IdListParser.parse(parameters);
		try {
			// GET_ACTIVITIES makes the returned PackageInfo carry the activities array, which is
			// null when the package declares none.
			this.activities = this.getPackageManager().getPackageInfo(
					(String) this.parameterList.get(0),
					PackageManager.GET_ACTIVITIES).activities;
		} catch (final PackageManager.NameNotFoundException e1) {
			// If the package is not installed, activities stays null and the list shows its empty
			// text.
			e1.printStackTrace();
		}

		// Only exported activities can be started from outside their package.
		if (this.activities != null) {
			for (int i = 0; i < this.activities.length; i++) {

				if (!this.activities[i].exported) {
					continue;
				}
				// Names keep the order of the activities array. For example, a package with three
				// activities of which one is exported yields a single row.
				this.exportedNames.add(this.activities[i].name);
			}
		}

		ListAdapter adapter;
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				this.exportedNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppAdvancedDetailsItemClickListener( this));
	}
}
