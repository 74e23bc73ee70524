/*
 * Item-click handler for the test activity's list: it puts the clicked position into the activity
 * title and opens the DayCycle screen.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtania.task.view.circledetails.DayCycle;

final class DayCycleItemClickListener implements AdapterView.OnItemClickListener {

	private test activity;
	
	DayCycleItemClickListener(test activity){
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		//called when an item is clicked, with the item position
		 activity.setTitle("点击第"+ position+"个项目");
		   // The same DayCycle screen opens for every position; the position reaches only the
		   // title.
		   Intent intent=new Intent();
			intent.setClass(activity,DayCycle.class);
			activity.startActivity(intent);
	}

}
