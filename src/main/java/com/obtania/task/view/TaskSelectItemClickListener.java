package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen action as the task's class and display name, then opens TaskSettings.
 */
final class TaskSelectItemClickListener implements AdapterView.OnItemClickListener {

	private TaskSelect activity;
	
	TaskSelectItemClickListener(TaskSelect activity){
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		//called when an item is clicked, with the item position
		Intent intent=new Intent();
		String classText=activity.actionKeys[position];
		String displayText=activity.actionLabels[position];
		SharedPreferences share=activity.getSharedPreferences("SHARE_PRE_TITLE",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=share.edit();
		
		// An existing display name is kept; the item's label is used only when none was saved.
		String nameDisplay=share.getString("SHARE_PRE_NAME_DISPLAY",displayText);
		String taskId=share.getString("SHARE_PRE_ID",null);
		String name=share.getString("SHARE_PRE_NAME",null);
		
		editor.putString("SHARE_PRE_NAME_DISPLAY", nameDisplay);
		
		//clear the parameters when there is no task id
		if(taskId==null){
			editor.putString("SHARE_PRE_PARAMETERS", null);
		}
		// With the same class or no class yet, parameters and display name stay. Picking a
		// different class clears the parameters and takes the new label.
		if(name==null||name.equals(classText)){
			//then we don't change parameter since it is the same class.
			//do not have to do anything here.
		}else{
			//we have to remove all previous saved parameter
			editor.putString("SHARE_PRE_PARAMETERS", null);
			
			editor.putString("SHARE_PRE_NAME_DISPLAY", displayText);
		}
			
		editor.putString("SHARE_PRE_NAME", classText);
		editor.commit();
		
		intent.setClass(activity,TaskSettings.class);
		activity.startActivity(intent);
	}

}
