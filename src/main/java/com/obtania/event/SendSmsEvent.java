/*
 * Starts SendSMSService with every task argument as a recipient number and with the message text
 * given to the constructor; the service does the sending, so true only means it was started.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.SendSMSService;
import com.obtania.task.model.Task;

public final class SendSmsEvent extends BaseEvent {

	private String messageText;

	public SendSmsEvent(Task task, String messageText, Context context,
			Intent intent) {
		super(task, context, intent);
		this.messageText = messageText;
	}
	
	@Override
	public final boolean execute() {

		Intent intent=new Intent(context, SendSMSService.class);
		//直接将电话号码设到Intent中
		intent.putStringArrayListExtra("phoneNumbers",task.getArguments());
		intent.putExtra("messageText", messageText);
		
		context.startService(intent);
		
		return true;
	}
}
