/*
 * Writes the five config toggles to the SHARE_PRE_CONFIG_TITLE preferences that TimerAndroidConfig
 * reads when it starts, then applies the always-show setting and closes the screen. The toggles
 * are kept from construction and read only on click, so their state at click time is what gets
 * stored.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.obtania.notification.TaskNotifier;
import com.obtania.service.InitialService;

final class SaveSettingsClickListener implements View.OnClickListener {

	private final ToggleButton nextTaskAlwaysShow;
	private final ToggleButton notiBar;
	private final ToggleButton notiVoice;
	private final ToggleButton notiScreen;
	private final ToggleButton musicLoop;
	private TimerAndroidConfig config;
	
	SaveSettingsClickListener(TimerAndroidConfig config,ToggleButton nextTaskAlwaysShow,
	ToggleButton notiBar,
	ToggleButton notiVoice,
	ToggleButton notiScreen,
	ToggleButton musicLoop){
		this.config=config;
		this.nextTaskAlwaysShow=nextTaskAlwaysShow;
		this.notiBar=notiBar;
		this.notiVoice=notiVoice;
		this.notiScreen=notiScreen;
		this.musicLoop=musicLoop;
		
	}
	
	@Override
	public final void onClick(View arg0) {
		SharedPreferences share=config.getSharedPreferences("SHARE_PRE_CONFIG_TITLE",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=share.edit();
		editor.putBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", nextTaskAlwaysShow.isChecked());
		editor.putBoolean("SHARE_PRE_CONFIG_NOTI_BAR", notiBar.isChecked());
		editor.putBoolean("SHARE_PRE_CONFIG_NOTI_VOICE", notiVoice.isChecked());
		editor.putBoolean("SHARE_PRE_CONFIG_NOTI_SCREEN", notiScreen.isChecked());
		editor.putBoolean("SHARE_PRE_CONFIG_CURRENT_MUSIC_LOOP", musicLoop.isChecked());
		// commit writes synchronously, so the values are stored before the notification or service
		// calls below run.
		editor.commit();
		// Turning always-show off cancels the current notification; turning it on starts
		// InitialService instead.
		if(!nextTaskAlwaysShow.isChecked()){
			TaskNotifier.getInstance().cancelNotification(config);
		}else{
			//then we start the initial service
			Intent initialService=new Intent(config,InitialService.class);
			config.startService(initialService);
		}
		config.finish();
	}

}
