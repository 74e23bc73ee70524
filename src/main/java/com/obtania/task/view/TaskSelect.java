/*
 * Lets the user pick the kind of action a task performs, from a single-choice list of localized
 * labels. onCreate builds two parallel arrays: actionKeys holds internal task names and
 * actionLabels the shown text, matched by index. The row whose key equals the saved SHARE_PRE_NAME
 * preference starts checked, and taps go to TaskSelectItemClickListener, built with this activity.
 */
package com.obtania.task.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class TaskSelect extends CommonMenu {

	/**
	 * Internal task names, the same strings TaskDetails compares against; index i matches
	 * actionLabels[i].
	 */
	String[] actionKeys;
	String[] actionLabels;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_select);
		setTitle(R.string.task_select_title);

		actionKeys = new String[] {"RESTART",
				"SHUTDOWN",
				"FLIGHTMODE",
				"WIFI",
				"MUTE",
				"VIBRATE",
				"TASK_NAME_BLUETOOTH",
				"TASK_NAME_APN",
				"TASK_NAME_AUTOSYNC",
				"TASK_NAME_KILLAPPS",
				"MUSIC",
				"VIDEO",
				"RUNAPP",
				"RUNAPPADVANCE",
				"TASK_NAME_KILLPROCESS",
				"SMS",
				"PHONE",
				"TASK_NAME_CHANGERING", 
				"RINGVOLUME",
				"SYSTEMVOLUME",
				"MUSICVOLUME",
				"ALARMVOLUME",
				"VOICECALLVOLUME",
				"WALLPAPER",
				"RUNSERVICE"
		};
		// Must keep the same order and length as actionKeys (both hold 25 entries), because the
		// preselect loop below uses one index for both arrays.
		actionLabels = new String [] {
				this.getResources().getString(R.string.task_restart),
				this.getResources().getString(R.string.task_shutdown),
				this.getResources().getString(R.string.task_flightmode),
				this.getResources().getString(R.string.task_wifi),
				this.getResources().getString(R.string.task_mute),
				this.getResources().getString(R.string.task_vibrate),
				this.getResources().getString(R.string.task_bluetooth),
				this.getResources().getString(R.string.task_apn),
				this.getResources().getString(R.string.task_autosync),
				this.getResources().getString(R.string.task_killapps),
				this.getResources().getString(R.string.task_music),
				this.getResources().getString(R.string.task_video),
				this.getResources().getString(R.string.task_runnapp),
				this.getResources().getString(R.string.task_advancedrunnapp),
				this.getResources().getString(R.string.task_killprocess),
				this.getResources().getString(R.string.task_sms),
				this.getResources().getString(R.string.task_phone),
				this.getResources().getString(R.string.task_changering),
				this.getResources().getString(R.string.task_ringvolume),
				this.getResources().getString(R.string.task_systemvolume),
				this.getResources().getString(R.string.task_musicvolume),
				this.getResources().getString(R.string.task_alarmvolume),
				this.getResources().getString(R.string.task_voicecallvolume),
				this.getResources().getString(R.string.setwallpaper),
				this.getResources().getString(R.string.task_runservice)
		};

		ListView mSelectList = (ListView) findViewById(R.id.task_select_select);
		// The single-choice row layout with CHOICE_MODE_SINGLE draws one radio mark; rows are not
		// focusable, so taps reach the list's item click listener.
		mSelectList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, actionLabels));
		mSelectList.setItemsCanFocus(false);
		mSelectList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		SharedPreferences prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
        String taskName = prefs.getString("SHARE_PRE_NAME",null); 
        // If no name is saved, or it matches no key, nothing starts checked. Keys are distinct, so
        // at most one row is checked, and setSelection scrolls it into view.
        if(taskName != null )
        {
        	for(int i=0;i< actionKeys.length; i++ )
        	{
				if (actionKeys[i].equals(taskName)){
					mSelectList.setItemChecked(i, true);
					mSelectList.setSelection(i);
				}
        	}
        }
        mSelectList.setOnItemClickListener(new TaskSelectItemClickListener(this));
	}	
}
