/*
 * Handles a tap in the advanced app details list. It appends the tapped exported name to the
 * host's parameter list, saves that list's string form under SHARE_PRE_PARAMETERS, then closes the
 * host with RESULT_OK and its launch intent.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

	final class AppAdvancedDetailsItemClickListener implements OnItemClickListener {
		private ParametersRunAppAdvancedDetails details;
		AppAdvancedDetailsItemClickListener(ParametersRunAppAdvancedDetails details){
			this.details = details;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = details.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	// This appends rather than replaces, so entries already in parameterList stay ahead of
	    	// the new one. position indexes exportedNames, so that list must match the rows the
	    	// user sees.
	    	details.parameterList.add((String)details.exportedNames.get(position));
			editor.putString("SHARE_PRE_PARAMETERS", details.parameterList.toString());
			editor.commit();

			details.setResult(Activity.RESULT_OK, details.getIntent());
    		details.finish();
		}
	}
