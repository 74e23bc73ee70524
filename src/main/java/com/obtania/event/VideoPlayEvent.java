/*
 * Opens a video by sending an ACTION_VIEW intent for the task's first argument, parsed as a URI,
 * with a video MIME type so an installed player can handle it.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.task.model.Task;

public final class VideoPlayEvent extends BaseEvent{

	public VideoPlayEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//播放视频
		String filePath=(String)task.getArguments().get(0);
		
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);  
        Uri uri = Uri.parse(filePath);  
        intent.setDataAndType(uri, "video/*");
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);  
		
		return true;
	}

}
