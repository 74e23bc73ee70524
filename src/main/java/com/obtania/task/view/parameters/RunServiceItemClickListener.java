/*
 * Saves the tapped app's package name as a one-entry list string and opens
 * ParametersRunServiceDetails under request code 4. That screen reads the package back as entry 0
 * and appends a service name, so the saved list becomes [package, service].
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

	final class RunServiceItemClickListener implements OnItemClickListener {
		private ParametersRunService service;
		RunServiceItemClickListener(ParametersRunService services){
			this.service = services;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = service.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	ArrayList selectedData = new ArrayList();
			// items holds ResolveInfo objects in row order, so position picks the tapped app.
			String data = ((ResolveInfo)service.items.get(position)).activityInfo.packageName;
			selectedData.add(data);
			editor.putString("SHARE_PRE_PARAMETERS", selectedData.toString());
			editor.commit();

			Intent intent = new Intent();
			intent.setClass(service, ParametersRunServiceDetails.class);
			// ParametersRunService.onActivityResult removes the saved key on any non-OK return.
			service.startActivityForResult(intent, 4);
		}
	}
