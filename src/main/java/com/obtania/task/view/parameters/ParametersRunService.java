/*
 * Lists launcher activities so the user can pick an app whose services are shown next. A tap saves
 * the package name and opens ParametersRunServiceDetails under request code 4. When that screen
 * returns, onActivityResult either closes this one with RESULT_OK or removes the saved parameters.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.tasklist.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParametersRunService extends CommonMenu{
	
	List items = new ArrayList();   
	/**
	 * Static, so the launcher query intent is built once and shared by every instance.
	 */
	private static Intent launcherIntent = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; any OK result closes this screen too, passing RESULT_OK
		// back.
		if(resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
		}
		else
		{
			// Removes the package name the click listener stored, so a non-OK return leaves no
			// partial parameter behind.
			SharedPreferences.Editor editor = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	editor.remove("SHARE_PRE_PARAMETERS");
	    	editor.commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.parameters_music_video);
		
		ListView list = (ListView)findViewById(R.id.lists);
		TextView emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText(R.string.parameters_run_service_void_text);
		list.setEmptyView(emptyView);
	
		if(launcherIntent == null){
			launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		}
		
		// Each ResolveInfo is kept in items. The click listener reads activityInfo.packageName
		// from it by position.
		items.addAll(getPackageManager().queryIntentActivities(launcherIntent, 0));
        ListAdapter adapter = new AppListAdapter(this, items);
        list.setAdapter(adapter);
    
        list.setOnItemClickListener(new RunServiceItemClickListener(this));
	}
}
