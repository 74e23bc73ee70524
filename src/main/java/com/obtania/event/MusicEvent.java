/*
 * Plays a music file by storing its path and optional volume in the SHARE_PRE_CURRENT_MUSIC_NAME
 * preferences and then starting MusicService. The preferences are the only data passed along here,
 * and execute never binds the connection it creates.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;

import com.obtania.service.MusicService;
import com.obtania.task.model.Task;

public final class MusicEvent extends BaseEvent{

	MusicService musicService;
	private ServiceConnection connection;
	
	public MusicEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
		musicService = null;
		connection = new MusicServiceConnection(this);
	}
	
	@Override
	public final boolean execute() {
		
		String filePath=((String)(task.getArguments().get(0)));
		
		Intent intent=new Intent(android.content.Intent.ACTION_VIEW);
	    Uri uri= Uri.parse(filePath);   
	    
	    //将音乐设置到共享配置Preference中
		SharedPreferences sharedPref = context.getSharedPreferences("SHARE_PRE_CURRENT_MUSIC_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPref.edit();
		editor.putString("CURRENT_MUSIC_NAME", filePath);
		// A missing or null second argument stores a null volume, so a volume saved by an earlier
		// task is cleared.
		if(task.getArguments().size()>=2 && task.getArguments().get(1)!=null){
			editor.putString("CURRENT_MUSIC_VOLUME", (String)task.getArguments().get(1));
		}else{
			editor.putString("CURRENT_MUSIC_VOLUME", null);
		}
		// commit writes synchronously, so the values are saved before the service is started.
		editor.commit();
	    
	    //播放当前音乐
	    context.startService(new Intent(context, MusicService.class));
		
		return true;
	}
}
