/*
 * Opens MessageContent for a result under request code 3, passing the clicked view's id as the ID
 * extra.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.view.View;

final class MessageContentSelectClickListener implements View.OnClickListener {
	private MessageContentSelect select;
	MessageContentSelectClickListener(MessageContentSelect select){
		this.select = select;
	}

	@Override
	public final void onClick(View v) {
			// Clicks on views that carry no id do nothing.
			if(v.getId() != View.NO_ID){
			Intent data = new Intent();
			data.putExtra("ID", v.getId());
	   		data.setClass(select, MessageContent.class);
	   		select.startActivityForResult(data, 3);
		}
	}
	
}
