/*
 * Lists the exported services of the package chosen on the previous screen. onCreate reads that
 * package from SHARE_PRE_PARAMETERS and asks PackageManager for its services. It then shows the
 * class names of the exported ones. ServiceDetailsItemClickListener appends the tapped name to
 * selectedItems and saves the list.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.List;

public class ParametersRunServiceDetails extends CommonMenu{

	private SharedPreferences preferences;
	List items = new ArrayList();   
	ArrayList selectedItems;
	private ServiceInfo[] services;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.parameters_music_video);
		
		ListView list = (ListView)findViewById(R.id.lists);
		TextView emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText(R.string.parameters_run_service_details_void_text);
		list.setEmptyView(emptyView);
		
		preferences = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
    	// selectedItems starts as the parsed saved list. Its entry 0 is taken as the package name,
    	// and the tapped service is later appended after it.
    	selectedItems = IdListParser.parse(preferences.getString("SHARE_PRE_PARAMETERS", null));
		try {
			// If the package is not found, services stays null and the list shows its empty view.
			services = getPackageManager().getPackageInfo((String)selectedItems.get(0), PackageManager.GET_SERVICES).services;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The array is also null when the package declares no services.
		if(services != null)
		{
			for(int i = 0; i < services.length; i ++){
				if(services[i].exported){
					items.add(services[i].name);
				}
			}
		}
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ServiceDetailsItemClickListener(this));
	}
}
