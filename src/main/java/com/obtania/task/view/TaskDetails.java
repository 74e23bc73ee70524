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

/**
 * Shows one task from values stored in the "SHARE_PRE_TITLE" preferences, not from the database.
 * The calling screen must write them before this opens.
 */
public class TaskDetails extends CommonMenu {

	SharedPreferences prefs;

	
	/**
	 * Uses the prefs field, so it must be assigned first. SHARE_PRE_TIME holds milliseconds since
	 * the epoch as text.
	 */
	private void showTime() {
		String StringTime = prefs.getString("SHARE_PRE_TIME",null);
		Long longTime2 = Long.parseLong(StringTime);
		Date date = new Date(longTime2);
		((TextView)findViewById(R.id.task_details_time)).setText(DateFormatter.formatDateTime(this, date));
	}
	
	private void showCircle(){
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
        String circleType = prefs.getString("SHARE_PRE_CIRCLETYPE",null); 
        String circleDetails = prefs.getString("SHARE_PRE_CIRCLEDETAILS",null); 
        
        
        String CircleTips="";

        // If either value is missing, the circle text view is left untouched.
        if((circleType != null)&&(circleDetails != null)){
        	List circleDetail=IdListParser.parse(circleDetails); 
            if(circleType.equals("WEEK")){
            	CircleTips = CircleTips + getResources().getString(R.string.day_circle_each_week);
            	for(int i=0;i<circleDetail.size();i++){
            		// WEEK details are day numbers 1 (Sunday) to 7 (Saturday). "[1,3]" appends the
            		// Sunday and Tuesday labels after the prefix. Other numbers add nothing.
            		switch(Integer.parseInt((String)circleDetail.get(i))){
            		case 2 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.mon);
            			break;
            		case 3 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.tue);
            			break;
            		case 4 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.wed);
            			break;
            		case 5 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.thu);
            			break;
            		case 6 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.fri);
            			break;
            		case 7 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.sat);
            			break;
            		case 1 :
            			CircleTips = CircleTips +" "+ getResources().getString(R.string.sun);
            			break;
            		}
            	}
    		}else if(circleType.equals("ONCE")){
    			// ONCE also refreshes the time row. The details hold one millisecond timestamp in
    			// brackets, e.g. "[86400000]", which is stripped before parsing.
    			showTime();
    			prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
    	        circleDetails = prefs.getString("SHARE_PRE_CIRCLEDETAILS",null); 
    	        circleDetails = circleDetails.replace("[", "").replace("]", "").replace(" ", "");
    	        Date date = new Date(Long.parseLong(circleDetails));
    	        CircleTips = CircleTips +  getResources().getString(R.string.once);
    	        CircleTips = CircleTips +" "+  DateFormatter.formatDateTime(this, date);
            	
    	    }else if(circleType.equals("MONTH")){
            	CircleTips = CircleTips + getResources().getString(R.string.day_circle_each_month);
            	// MONTH, HOUR and DAY append the stored detail string as is, brackets included.
            	CircleTips = CircleTips +  circleDetails;
    		}else if(circleType.equals("HOUR")){
            	CircleTips = CircleTips + getResources().getString(R.string.hours_each_day);
            	CircleTips = CircleTips +  circleDetails;
    		}else if(circleType.equals("DAY")){
            	CircleTips = CircleTips + getResources().getString(R.string.day_circle_each_day);
            	CircleTips = CircleTips +  circleDetails;
    		}else if(circleType.equals("EVERYDAY")){
            	CircleTips = CircleTips + getResources().getString(R.string.every_time_period);
            	List circleDetail2 = IdListParser.parse(circleDetails);
            	// Only the first item is shown, as the interval between runs.
            	CircleTips = CircleTips + (String)circleDetail2.get(0);
            	CircleTips = CircleTips + getResources().getString(R.string.every_day);
    		}else if(circleType.equals("EVERYHOUR")){
            	CircleTips = CircleTips + getResources().getString(R.string.every_time_period);
            	List circleDetail2 = IdListParser.parse(circleDetails);
            	CircleTips = CircleTips + (String)circleDetail2.get(0);
            	CircleTips = CircleTips + getResources().getString(R.string.every_hour);
    		}else if(circleType.equals("EVERYMINUTE")){
            	CircleTips = CircleTips + getResources().getString(R.string.every_time_period);
            	List circleDetail2 = IdListParser.parse(circleDetails);
            	CircleTips = CircleTips + (String)circleDetail2.get(0);
            	CircleTips = CircleTips + getResources().getString(R.string.every_minute);
    		}else if(circleType.equals("EVERYSECOND")){
            	CircleTips = CircleTips + getResources().getString(R.string.every_time_period);
            	List circleDetail2 = IdListParser.parse(circleDetails);
            	CircleTips = CircleTips + (String)circleDetail2.get(0);
            	CircleTips = CircleTips + getResources().getString(R.string.every_second);
    		}
            ((TextView)findViewById(R.id.task_details_circle)).setText(CircleTips);
        }
	}
	
	/**
	 * Relies on prefs already pointing at "SHARE_PRE_TITLE", set by onCreate and showCircle.
	 */
	private void showParameters(){
        String taskName = prefs.getString("SHARE_PRE_NAME",null); 
        String parameters = prefs.getString("SHARE_PRE_PARAMETERS",null); 
        String extraParameters = prefs.getString("SHARE_PRE_EXTRA_PARAMETERS",null);
        List retArray = IdListParser.parse(parameters);
		TextView mParameters=((TextView)findViewById(R.id.task_details_parameters));

		// With no parameters, only the ring task gets a default label. Other tasks keep the
		// layout's text.
		if((retArray==null) || (retArray.size()==0)){
			if( taskName.equals("TASK_NAME_CHANGERING")){
				mParameters.setText(R.string.task_parameter_default_ring);					
			}

		}
		else if (taskName.equals("FLIGHTMODE")|| taskName.equals("FLIGHTMODE")
				|| taskName.equals("MUTE")|| taskName.equals("VIBRATE")
				|| taskName.equals("WIFI")|| taskName.equals("TASK_NAME_BLUETOOTH")
				|| taskName.equals("TASK_NAME_APN")|| taskName.equals("TASK_NAME_AUTOSYNC")){
			// Toggle tasks store "true" or "false" as their first item.
			if (((String)retArray.get(0)).equals("true")){
					mParameters.setText(R.string.enable);
			}else{
					mParameters.setText(R.string.disable);
			}
		}	
		else if(taskName.equals("PHONE")){
			mParameters.setText(retArray.toString());
		}
		else if(taskName.equals("SMS")){
			for(int j=0;j<retArray.size();j++)
			{
				// Each SMS recipient number is replaced by its contact name when one is found,
				// otherwise the number stays. Extra parameters follow on a second line.
				String displayName = ContactNameLookup.lookupContactName((String)retArray.get(j), this);
				retArray.set(j,displayName==null?(String)retArray.get(j):ContactNameLookup.lookupContactName((String)retArray.get(j), this));
			}
			mParameters.setText(retArray.toString()+"\n"+extraParameters);


		}
		else if(taskName.equals("MUSIC")||taskName.equals("TASK_NAME_CHANGERING"))
		{
			// The first item is a content URI, and the title column of its first row is shown. A
			// null cursor or no rows leaves the text unchanged.
			Cursor c = this.getContentResolver().query(Uri.parse((String)retArray.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Audio.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					mParameters.setText(c.getString(nameColumnId));
				}
				c.close();
			}	
			// For MUSIC, a non-null second item is the loop value and is appended on a new line.
			if (taskName.equals("MUSIC")&&retArray.size()>=2){
				if(retArray.get(1)!=null){
					mParameters.setText(mParameters.getText()+"\n"+this.getString(R.string.loop)+" "+(String)retArray.get(1));
				}
			}

		}
		else if(taskName.equals("VIDEO"))
		{
			Cursor c = this.getContentResolver().query(Uri.parse((String)retArray.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Video.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					mParameters.setText(c.getString(nameColumnId));
				}

				c.close();
			}
		}
		else if(taskName.equals("WALLPAPER"))
		{
			Cursor c = this.getContentResolver().query(Uri.parse((String)retArray.get(0)), null,null,null,null);
			if(c!=null)
			{
				int nameColumnId = c.getColumnIndex(MediaStore.Images.Media.TITLE);
				if(!(c.getCount()==0)){
					c.moveToFirst() ;
					mParameters.setText(c.getString(nameColumnId));
				}
				c.close();
			}
		}
		else if(taskName.equals("RUNAPP") ||
				taskName.equals("TASK_NAME_KILLPROCESS"))
		{
			// The first item is a package name. If it is not installed, the raw package name is
			// shown instead of its label.
			try{
				mParameters.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)retArray.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				mParameters.setText((String)(retArray.get(0)));
			}
		}
		else if(taskName.equals("RUNAPPADVANCE"))
		{
			try{
				mParameters.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)retArray.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				mParameters.setText((String)(retArray.get(0)));
			}
			// The second item is shown only when there are exactly two items.
			if (retArray.size()==2){					
				mParameters.setText(mParameters.getText()+"\n"+(String)(retArray.get(1)));
			}

		}
		else if(taskName.equals("RUNRECEIVER"))
		{
			mParameters.setText(retArray.toString());
		}
		else if(taskName.equals("RUNSERVICE"))
		{
			try{
				mParameters.setText(getPackageManager().getApplicationLabel(
						getPackageManager().getApplicationInfo((String)retArray.get(0),PackageManager.GET_META_DATA)));
			}catch (PackageManager.NameNotFoundException e){
				mParameters.setText((String)(retArray.get(0)));
			}
			if (retArray.size()==2){					
				mParameters.setText(mParameters.getText()+"\n"+(String)(retArray.get(1)));
			}

		}else if(taskName.equals("ALARMVOLUME") || taskName.equals("MUSICVOLUME") || 
				taskName.equals("RINGVOLUME") ||
				taskName.equals("SYSTEMVOLUME") ||
				taskName.equals("VOICECALLVOLUME") ){
			
			mParameters.setText(retArray.toString());
		}
		else{
			mParameters.setText("?");
		}	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.task_details);

		// prefs must be set here before showTime, which reads it.
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE); 
        String taskName = prefs.getString("SHARE_PRE_NAME_DISPLAY",null); 
        ((TextView)findViewById(R.id.task_details_name)).setText(taskName);
        
        showTime();
		
		String StringNexttime= prefs.getString("SHARE_PRE_NEXTTIME",null); 
		Long longTime3 = Long.parseLong(StringNexttime);
		Date date2 = new Date(longTime3);
		TextView mTime2=((TextView)this.findViewById(R.id.task_details_nexttime));
        // A stored next time of 0 means none is scheduled, so a placeholder is shown instead of
        // the epoch date.
        if(longTime3 != 0)
        	mTime2.setText(DateFormatter.formatDateTime(this, date2));
        else
        	mTime2.setText("--:--:--");
		
		// Call showCircle before showParameters. It reassigns prefs, which showParameters reads.
		showCircle();
		showParameters();
		
		Button btnBack = (Button)this.findViewById(R.id.task_details_back);
		Button btnQuote = (Button)this.findViewById(R.id.task_details_quote);

		btnBack.setOnClickListener(new CloseClickListener(this));
		btnQuote.setOnClickListener(new AlarmBroadcastClickListener(this));
	}

	
}
