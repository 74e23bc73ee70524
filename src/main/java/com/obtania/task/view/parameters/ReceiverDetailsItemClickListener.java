/*
 * Saves the tapped broadcast action as a one-entry list string under SHARE_PRE_PARAMETERS. It then
 * closes the details screen with RESULT_OK and its launch intent.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

	final class ReceiverDetailsItemClickListener implements OnItemClickListener {
		private ParametersRunReceiverDetails details;
		ReceiverDetailsItemClickListener(ParametersRunReceiverDetails details){
			this.details = details;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = details.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
			// Clearing first keeps exactly one entry. Tapping the ACTION_BOOT_COMPLETED row stores
			// [android.intent.action.BOOT_COMPLETED]. This replaces the package name the previous
			// screen had saved under the same key.
			details.selectedItems.clear();
			details.selectedItems.add((String)details.items.get(position));
			editor.putString("SHARE_PRE_PARAMETERS", details.selectedItems.toString());
			editor.commit();

			details.setResult(Activity.RESULT_OK, details.getIntent());
    		details.finish();
		}
	}
