/*
 * Handles a pick in the advanced app list. It stores the tapped app's package name as a one-entry
 * list string, then opens ParametersRunAppAdvancedDetails under request code 1 for the next
 * choice. This screen stays open here and sets no result.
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

	final class RunAppAdvanceItemClickListener implements OnItemClickListener {
		private ParametersRunAppAdvance advance;
		RunAppAdvanceItemClickListener(ParametersRunAppAdvance advance){
			this.advance = advance;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = advance.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	// A new list each tap, so only the latest package is saved.
	    	ArrayList selectedData = new ArrayList();
			String data = ((ResolveInfo)advance.apps.get(position)).activityInfo.packageName;
			selectedData.add(data);
			// For package a.b the saved value is [a.b], the form ArrayList.toString gives.
			editor.putString("SHARE_PRE_PARAMETERS", selectedData.toString());
			editor.commit();

			Intent intent = new Intent();
			intent.setClass(advance, ParametersRunAppAdvancedDetails.class);
			advance.startActivityForResult(intent, 1);
		}
	}
