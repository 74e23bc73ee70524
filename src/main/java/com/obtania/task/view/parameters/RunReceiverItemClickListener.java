/*
 * First step of picking a broadcast. It saves the tapped app's package name under
 * SHARE_PRE_PARAMETERS and opens ParametersRunReceiverDetails under request code 1. That screen
 * clears its own list before saving, so the chosen action replaces the package stored here.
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

	final class RunReceiverItemClickListener implements OnItemClickListener {
		private ParametersRunReceiver receiver;
		RunReceiverItemClickListener(ParametersRunReceiver receiver){
			this.receiver = receiver;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long rowid) {

			SharedPreferences.Editor editor = receiver.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
	    	
	    	// A fresh one-entry list each tap, saved as, for package a.b, the string [a.b].
	    	ArrayList selectedData = new ArrayList();
			String data = ((ResolveInfo)receiver.receivers.get(position)).activityInfo.packageName;
			selectedData.add(data);
			editor.putString("SHARE_PRE_PARAMETERS", selectedData.toString());
			editor.commit();

			Intent intent = new Intent();
			intent.setClass(receiver, ParametersRunReceiverDetails.class);
			// This screen does not finish here, so it is still open when the details screen
			// returns.
			receiver.startActivityForResult(intent, 1);
		}
	}
