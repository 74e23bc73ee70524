/*
 * Builds the configuration screen: five toggles loaded from SHARE_PRE_CONFIG_TITLE, save and exit
 * buttons, database backup and reset buttons, and a theme button. Each control is wired to a
 * listener that receives this activity. SaveSettingsClickListener also gets the toggles themselves
 * and reads them only when pressed.
 */
package com.obtania.task.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ToggleButton;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class TimerAndroidConfig extends CommonMenu {

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.timer_andorid_config);
	
	ToggleButton nextTaskAlwaysShow=(ToggleButton)findViewById(R.id.noti_next_task_always_show);
	ToggleButton notiBar=(ToggleButton)findViewById(R.id.noti_bar);
	ToggleButton notiVoice=(ToggleButton)findViewById(R.id.noti_voice);
	ToggleButton notiScreen=(ToggleButton)findViewById(R.id.noti_screen);
	ToggleButton musicLoop=(ToggleButton)findViewById(R.id.music_loop);
	
	Button saveBut=(Button)findViewById(R.id.save);
	Button exit=(Button)findViewById(R.id.exit);
	
	SharedPreferences sp1=getSharedPreferences("SHARE_PRE_CONFIG_TITLE",MODE_PRIVATE);
	// These defaults apply when a key is absent: every toggle starts on except voice.
	final Boolean nextTaskAlwaysShowVal=sp1.getBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW",true);
	Boolean notiBarVal=sp1.getBoolean("SHARE_PRE_CONFIG_NOTI_BAR",true);
	Boolean notiVoiceVal=sp1.getBoolean("SHARE_PRE_CONFIG_NOTI_VOICE",false);
	Boolean notiScreenVal=sp1.getBoolean("SHARE_PRE_CONFIG_NOTI_SCREEN",true);
	Boolean musicLoopVal=sp1.getBoolean("SHARE_PRE_CONFIG_CURRENT_MUSIC_LOOP",true);
	
	nextTaskAlwaysShow.setChecked(nextTaskAlwaysShowVal);
	notiBar.setChecked(notiBarVal);
	notiVoice.setChecked(notiVoiceVal);
	notiScreen.setChecked(notiScreenVal);
	musicLoop.setChecked(musicLoopVal);
	
	// The listener is attached after setChecked, so restoring a saved off state shows no
	// confirmation dialog.
	notiScreen.setOnCheckedChangeListener(new ConfirmUncheckListener(this));
	
	saveBut.setOnClickListener(new SaveSettingsClickListener(this,nextTaskAlwaysShow,notiBar,notiVoice,notiScreen,musicLoop));
	exit.setOnClickListener(new ExitClickListener(this));

	Button backup=(Button)findViewById(R.id.importdata);
	Button reset=(Button)findViewById(R.id.reset);
	
	// The importdata button is wired to BackupDatabaseClickListener, while the reset button's
	// dialog is where a backup gets imported.
	backup.setOnClickListener(new BackupDatabaseClickListener(this));
	reset.setOnClickListener(new ResetDatabaseClickListener(this));
	
	final String[] themes=getResources().getStringArray(R.array.theme_array);
	Button changetheme=(Button)findViewById(R.id.changetheme);
	SharedPreferences sp=getSharedPreferences("SHARE_PRE_CONFIG_TITLE",MODE_PRIVATE);
    int selectedTheme=sp.getInt("THEME_CURRENT_THEME_POSITION", 0);
    // A stored position past the end of the array falls back to 0, so with three themes a saved 5
    // shows the first name.
    if(selectedTheme>=themes.length)
    	selectedTheme=0;
    changetheme.setText(getString(R.string.current_theme)+themes[selectedTheme]);
    changetheme.setOnClickListener(new ThemePickerClickListener(this,themes));
    
	}

}
