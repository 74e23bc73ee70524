/*
 * Shows a fixed list of system broadcast action strings so the user can pick one. onCreate builds
 * the list, binds it to a one-line adapter and hands clicks to ReceiverDetailsItemClickListener.
 * That listener reads items and selectedItems directly, which is why both fields are
 * package-visible rather than private.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.List;

public class ParametersRunReceiverDetails extends CommonMenu{

	private SharedPreferences preferences;
	/**
	 * Action strings in display order; a row's position is its index here.
	 */
	List items = new ArrayList();   
	/**
	 * Holds the chosen action. The click listener clears it and adds one entry before saving its
	 * string form.
	 */
	ArrayList selectedItems= new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.parameters_music_video);
		
		ListView list = (ListView)findViewById(R.id.lists);
		TextView emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText(R.string.parameters_run_receiver_details_void_text);
		// The empty view appears only when items is empty, which the fixed list built below never
		// is.
		list.setEmptyView(emptyView);
		
		preferences = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
    	
		// The order of these adds fixes which row maps to which action; reordering changes what a
		// tap saves.
		items.add(Intent.ACTION_BOOT_COMPLETED);
		items.add(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		items.add(Intent.ACTION_CAMERA_BUTTON);
		items.add(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		items.add(Intent.ACTION_DATE_CHANGED);
		items.add(Intent.ACTION_DOCK_EVENT);
		items.add(Intent.ACTION_GTALK_SERVICE_CONNECTED);
		items.add(Intent.ACTION_GTALK_SERVICE_DISCONNECTED);
		items.add(Intent.ACTION_HEADSET_PLUG);
		items.add(Intent.ACTION_INPUT_METHOD_CHANGED);
		items.add(Intent.ACTION_LOCALE_CHANGED);
		items.add(Intent.ACTION_MANAGE_PACKAGE_STORAGE);
		items.add(Intent.ACTION_MEDIA_BAD_REMOVAL);
		items.add(Intent.ACTION_MEDIA_BUTTON);
		items.add(Intent.ACTION_MEDIA_CHECKING);
		items.add(Intent.ACTION_MEDIA_EJECT);
		items.add(Intent.ACTION_MEDIA_MOUNTED);
		items.add(Intent.ACTION_MEDIA_NOFS);
		items.add(Intent.ACTION_MEDIA_REMOVED);
	    items.add(Intent.ACTION_MEDIA_SCANNER_FINISHED);
	    items.add(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    items.add(Intent.ACTION_MEDIA_SCANNER_STARTED);
	    items.add(Intent.ACTION_MEDIA_SHARED);
	    items.add(Intent.ACTION_MEDIA_UNMOUNTABLE);
	    items.add(Intent.ACTION_MEDIA_UNMOUNTED);
	    items.add(Intent.ACTION_PROVIDER_CHANGED);
	    items.add(Intent.ACTION_TIME_CHANGED);
	    items.add(Intent.ACTION_UMS_CONNECTED);
	    items.add(Intent.ACTION_UMS_DISCONNECTED);
	    items.add(Intent.ACTION_WALLPAPER_CHANGED);
		        
        // simple_list_item_1 shows each action string as a single text line.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
    
        // The listener gets this activity so it can reach items and selectedItems by position.
        list.setOnItemClickListener(new ReceiverDetailsItemClickListener(this));
	}
}
