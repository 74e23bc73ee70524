package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

	final class RunAppItemClickListener implements OnItemClickListener {
		private ParametersRunApp app;
		RunAppItemClickListener(ParametersRunApp app){
			this.app = app;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = app.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	// Two entries in fixed order: package name first, then activity class name.
	    	ArrayList selectedData = new ArrayList();
			String data = ((ResolveInfo)app.launchers.get(position)).activityInfo.packageName;
			selectedData.add(data);
			data = ((ResolveInfo)app.launchers.get(position)).activityInfo.name;
			selectedData.add(data);
			// For package p and activity p.Main the stored string is [p, p.Main], because
			// ArrayList.toString joins entries with a comma and a space.
			editor.putString("SHARE_PRE_PARAMETERS", selectedData.toString());
			editor.commit();

    		app.setResult(Activity.RESULT_OK);
    		app.finish();
		}
	}
