/*
 * Shows the details of one task on screen, reading every value from the SharedPreferences file
 * "SHARE_PRE_TITLE" instead of the database. onCreate sets prefs and fills in the name and next
 * run time. showTime, showCircle and showParameters then each turn stored strings into readable
 * text for one view. They all use the prefs field, so it must be set before showTime and
 * showParameters run; onCreate sets it first and showCircle sets it again. Times are stored as
 * millisecond strings and read with Long.parseLong, so a missing or non-numeric value throws
 * NumberFormatException.
 */
package com.obtania.task.view;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.datetime.DateFormatter;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.util.ContactNameLookup;

import java.util.Date;
import java.util.List;

public class TaskDetails extends CommonMenu {

	/**
	 * Null until onCreate assigns it; showTime and showParameters read it without setting it.
	 */
	SharedPreferences prefs;

	
	/**
	 * SHARE_PRE_TIME holds epoch milliseconds as text; the formatted date replaces the time view's
	 * text.
	 */
	private void showTime() {
		String timeText = prefs.getString("SHARE_PRE_TIME",null);
		Long time = Long.parseLong(timeText);
		Date date = new Date(time);
		((TextView)findViewById(R.id.task_details_time)).setText(DateFormatter.formatDateTime(this, date));
	}
	
	/**
	 * Builds the repeat description from the circle type and details. If either value is missing,
	 * the view keeps its layout text. An unrecognised type sets it to an empty string.
	 */
	private void showCircle(){
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
        String circleType = prefs.getString("SHARE_PRE_CIRCLETYPE",null); 
        String circleDetails = prefs.getString("SHARE_PRE_CIRCLEDETAILS",null); 
        
        
        String circleTips="";

        if((circleType != null)&&(circleDetails != null)){
        	List circleDetail=IdListParser.parse(circleDetails); 
            if(circleType.equals("WEEK")){
            	circleTips = circleTips + getResources().getString(R.string.day_circle_each_week);
            	for(int i=0;i<circleDetail.size();i++){
            		// WEEK details are day numbers 1 (Sunday) to 7 (Saturday). "[1,3]" appends the
            		// Sunday and Tuesday labels after the prefix. Other numbers add nothing.
            		switch(Integer.parseInt((String)circleDetail.get(i))){
            		case 2 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.mon);
            			break;
            		case 3 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.tue);
            			break;
            		case 4 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.wed);
            			break;
            		case 5 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.thu);
            			break;
            		case 6 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.fri);
            			break;
            		case 7 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.sat);
            			break;
            		case 1 :
            			circleTips = circleTips +" "+ getResources().getString(R.string.sun);
            			break;
            		}
            	}
    		}else if(circleType.equals("ONCE")){
    			// ONCE details hold one millisecond time in brackets; stripping brackets and
    			// spaces turns "[ 1500 ]" into "1500" before parsing. showTime runs again here and
    			// rewrites the time view.
    			showTime();
    			prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
    	        circleDetails = prefs.getString("SHARE_PRE_CIRCLEDETAILS",null); 
    	        circleDetails = circleDetails.replace("[", "").replace("]", "").replace(" ", "");
    	        Date date = new Date(Long.parseLong(circleDetails));
    	        circleTips = circleTips +  getResources().getString(R.string.once);
    	        circleTips = circleTips +" "+  DateFormatter.formatDateTime(this, date);
            	
    	    }else if(circleType.equals("MONTH")){
            	// MONTH, HOUR and DAY append the stored details as raw text, brackets included, so
            	// "[1, 15]" appears exactly as stored after the label.
            	circleTips = circleTips + getResources().getString(R.string.day_circle_each_month);
            	circleTips = circleTips +  circleDetails;
    		}else if(circleType.equals("HOUR")){
            	circleTips = circleTips + getResources().getString(R.string.hours_each_day);
            	circleTips = circleTips +  circleDetails;
    		}else if(circleType.equals("DAY")){
            	circleTips = circleTips + getResources().getString(R.string.day_circle_each_day);
            	circleTips = circleTips +  circleDetails;
    		}else if(circleType.equals("EVERYDAY")){
            	// Each EVERY branch writes period label, first detail item, then unit label; for
            	// EVERYHOUR with "[2]" that is the period label, "2", then the hour label. The
            	// list needs at least one item.
            	circleTips = circleTips + getResources().getString(R.string.every_time_period);
            	List intervals = IdListParser.parse(circleDetails);
            	circleTips = circleTips + (String)intervals.get(0);
            	circleTips = circleTips + getResources().getString(R.string.every_day);
    		}else if(circleType.equals("EVERYHOUR")){
            	circleTips = circleTips + getResources().getString(R.string.every_time_period);
            	List intervals = IdListParser.parse(circleDetails);
            	circleTips = circleTips + (String)intervals.get(0);
            	circleTips = circleTips + getResources().getString(R.string.every_hour);
    		}else if(circleType.equals("EVERYMINUTE")){
            	circleTips = circleTips + getResources().getString(R.string.every_time_period);
            	List intervals = IdListParser.parse(circleDetails);
            	circleTips = circleTips + (String)intervals.get(0);
            	circleTips = circleTips + getResources().getString(R.string.every_minute);
    		}else if(circleType.equals("EVERYSECOND")){
            	circleTips = circleTips + getResources().getString(R.string.every_time_period);
            	List intervals = IdListParser.parse(circleDetails);
            	circleTips = circleTips + (String)intervals.get(0);
            	circleTips = circleTips + getResources().getString(R.string.every_second);
    		}
            ((TextView)findViewById(R.id.task_details_circle)).setText(circleTips);
        }
	}
	
	/**
	 * SHARE_PRE_NAME must be present, since every branch calls equals on it; it relies on prefs
	 * set earlier by onCreate and showCircle.
	 */
	private void showParameters(){
        String taskName = prefs.getString("SHARE_PRE_NAME",null); 
        String parameters = prefs.getString("SHARE_PRE_PARAMETERS",null); 
        String extraParameters = prefs.getString("SHARE_PRE_EXTRA_PARAMETERS",null);
        List parameterList = IdListParser.parse(parameters);
		TextView parametersView=((TextView)findViewById(R.id.task_details_parameters));

		// With no parameters only the ring task gets a default text; every other task keeps the
		// view's layout text.
		if((parameterList==null) || (parameterList.size()==0)){
			if( taskName.equals("TASK_NAME_CHANGERING")){
				parametersView.setText(R.string.task_parameter_default_ring);					
			}

		}
		else if (taskName.equals("FLIGHTMODE")|| taskName.equals("FLIGHTMODE")
				|| taskName.equals("MUTE")|| taskName.equals("VIBRATE")
				|| taskName.equals("WIFI")|| taskName.equals("TASK_NAME_BLUETOOTH")
				|| taskName.equals("TASK_NAME_APN")|| taskName.equals("TASK_NAME_AUTOSYNC")){
			// Any first item other than "true", "false" included, shows the disabled label.
			if (((String)parameterList.get(0)).equals("true")){
					parametersView.setText(R.string.enable);
			}else{
					parametersView.setText(R.string.disable);
			}
		}	
		else if(taskName.equals("PHONE")){
			// Shows the list's toString form, e.g. two numbers give "[123, 456]".
			parametersView.setText(parameterList.toString());
		}
		else if(taskName.equals("SMS")){
			for(int j=0;j<parameterList.size();j++)
			{
				// Each number is replaced by a contact name when the lookup finds one and kept
				// otherwise; on a match the lookup runs twice.
				String displayName = ContactNameLookup.lookupContactName((String)parameterList.get(j), this);
				parameterList.set(j,displayName==null?(String)parameterList.get(j):ContactNameLookup.lookupContactName((String)parameterList.get(j), this));
			}
			// Extra parameters go on a second line; if that preference is absent, string
			// concatenation writes the text "null".
			parametersView.setText(parameterList.toString()+"\n"+extraParameters);


		}
		else if(taskName.equals("MUSIC")||taskName.equals("TASK_NAME_CHANGERING"))
		{
			// The first item is a content URI, and the TITLE of its first row becomes the text. A
			// null or empty cursor leaves the view as it was.
			Cursor c = this.getContentResolver().query(Uri.parse((String)parameterList.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Audio.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					parametersView.setText(c.getString(nameColumnId));
				}
				c.close();
			}	
			// Only MUSIC adds its second item after the loop label; TASK_NAME_CHANGERING shares
			// the title lookup but not this line.
			if (taskName.equals("MUSIC")&&parameterList.size()>=2){
				if(parameterList.get(1)!=null){
					parametersView.setText(parametersView.getText()+"\n"+this.getString(R.string.loop)+" "+(String)parameterList.get(1));
				}
			}

		}
		else if(taskName.equals("VIDEO"))
		{
			// Same lookup as the audio branch, reading the video TITLE column instead.
			Cursor c = this.getContentResolver().query(Uri.parse((String)parameterList.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Video.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					parametersView.setText(c.getString(nameColumnId));
				}

				c.close();
			}
		}
		else if(taskName.equals("WALLPAPER"))
		{
			Cursor c = this.getContentResolver().query(Uri.parse((String)parameterList.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Images.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					parametersView.setText(c.getString(nameColumnId));
				}
				c.close();
			}
		}
		else if(taskName.equals("RUNAPP") ||
				taskName.equals("TASK_NAME_KILLPROCESS"))
		{
			// The first item is a package name. The installed app's label is shown, or the package
			// name itself when it is not installed.
			try{
				parametersView.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)parameterList.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				parametersView.setText((String)(parameterList.get(0)));
			}
		}
		else if(taskName.equals("RUNAPPADVANCE"))
		{
			try{
				parametersView.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)parameterList.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				parametersView.setText((String)(parameterList.get(0)));
			}
			// The second item shows on its own line only when the list holds exactly two items;
			// three or more add nothing.
			if (parameterList.size()==2){					
				parametersView.setText(parametersView.getText()+"\n"+(String)(parameterList.get(1)));
			}

		}
		else if(taskName.equals("RUNRECEIVER"))
		{
			parametersView.setText(parameterList.toString());
		}
		else if(taskName.equals("RUNSERVICE"))
		{
			try{
				parametersView.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)parameterList.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				parametersView.setText((String)(parameterList.get(0)));
			}
			if (parameterList.size()==2){					
				parametersView.setText(parametersView.getText()+"\n"+(String)(parameterList.get(1)));
			}

		}else if(taskName.equals("ALARMVOLUME") || taskName.equals("MUSICVOLUME") || 
				taskName.equals("RINGVOLUME") ||
				taskName.equals("SYSTEMVOLUME") ||
				taskName.equals("VOICECALLVOLUME") ){
			
			// Volume tasks show the raw list, e.g. "[5]".
			parametersView.setText(parameterList.toString());
		}
		else{
			// Any task name not matched above shows "?".
			parametersView.setText("?");
		}	
	}
	
	/**
	 * Order matters: prefs is assigned before showTime reads it, and showCircle runs before
	 * showParameters so prefs is set again first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.task_details);

		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
        String displayName = prefs.getString("SHARE_PRE_NAME_DISPLAY",null); 
        ((TextView)findViewById(R.id.task_details_name)).setText(displayName);
        
        showTime();
		
		String nextTimeText= prefs.getString("SHARE_PRE_NEXTTIME",null); 
		Long nextTime = Long.parseLong(nextTimeText);
		Date nextDate = new Date(nextTime);
		TextView nextTimeView=((TextView)this.findViewById(R.id.task_details_nexttime));
        // A stored 0 shows "--:--:--" instead of formatting the epoch itself.
        if(nextTime != 0)
        	nextTimeView.setText(DateFormatter.formatDateTime(this, nextDate));
        else
        	nextTimeView.setText("--:--:--");
		
		showCircle();
		showParameters();
		
		Button btnBack = (Button)this.findViewById(R.id.task_details_back);
		Button btnQuote = (Button)this.findViewById(R.id.task_details_quote);

		btnBack.setOnClickListener(new CloseClickListener(this));
		btnQuote.setOnClickListener(new AlarmBroadcastClickListener(this));
	}

	
}
