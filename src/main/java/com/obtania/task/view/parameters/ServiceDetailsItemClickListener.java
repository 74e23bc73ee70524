/*
 * Appends the tapped service class name to the list that already holds the package and saves it.
 * It then closes the details screen with RESULT_OK and its launch intent.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

	final class ServiceDetailsItemClickListener implements OnItemClickListener {
		private ParametersRunServiceDetails details;
		ServiceDetailsItemClickListener(ParametersRunServiceDetails details){
			this.details = details;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = details.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	// Appending keeps the package at entry 0. For package p and service p.Sync the saved
	    	// value is [p, p.Sync].
	    	details.selectedItems.add((String)details.items.get(position));
			editor.putString("SHARE_PRE_PARAMETERS", details.selectedItems.toString());
			editor.commit();

			details.setResult(Activity.RESULT_OK, details.getIntent());
    		details.finish();
		}
	}
