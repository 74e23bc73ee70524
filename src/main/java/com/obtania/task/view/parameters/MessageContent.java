/*
 * Shows a list of ready-made festival messages for the picture tapped in MessageContentSelect. The
 * "ID" extra is compared with the same image view ids that screen registers. The matching
 * FestivalMessages array fills the list, and row clicks go to ParameterItemClickListener.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class MessageContent extends CommonMenu{

	private ArrayAdapter adapter;	
	private ListView listView;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_content);

		this.listView = (ListView) this.findViewById(R.id.messageContentList);
		this.listView.setScrollingCacheEnabled(false);

		final Intent intent = this.getIntent();
		// Gives -1 when the extra is missing, which matches none of the ids tested below.
		final int id = intent.getIntExtra("ID", -1);
		Log.e("id", " " + id);
		// The R.id values are compared in an if chain. Each branch differs only in the array
		// passed to the same row layout.
		if (id == R.id.messageWomensDay) {
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.womensDayMessages);
		}else if(id == R.id.messageAprilFools){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.aprilFoolsMessages);
		} else if(id == R.id.messageQingming){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.qingmingMessages);
		} else if(id == R.id.messageLaborDay){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.laborDayMessages);
		} else if(id == R.id.messageYouthDay){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.youthDayMessages);
		} else if(id == R.id.messageMothersDay){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.mothersDayMessages);
		} else if(id == R.id.messageNewyears){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.newYearMessages);
		} else if(id == R.id.messageSpringFestival){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.springFestivalMessages);
		} else if(id == R.id.messageLanternFestival){
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.lanternFestivalMessages);
		}else {
			this.adapter = new ArrayAdapter<String>(this,
					R.layout.regular_message_my_item, FestivalMessages.sleepAndPigMessages);
		}

		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new ParameterItemClickListener(this));
	}



}
