/*
 * Maps a click in the CycleType list to a cycle by position, so case numbers must follow the order
 * of CycleType.values. Position 0 writes its settings into the SHARE_PRE_TITLE preferences and
 * ends the picker with RESULT_OK. Every other position opens a detail activity with request code
 * 1, carrying its cycle value in the cycleType extra. CycleType.onActivityResult then closes the
 * picker once that screen returns OK.
 */
package com.obtania.task.view.circletype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obtania.task.view.circledetails.DayCycle;
import com.obtania.task.view.circledetails.EveryCycle;
import com.obtania.task.view.circledetails.HourCycle;
import com.obtania.task.view.circledetails.MonthCycle;
import com.obtania.task.view.circledetails.WeekCycle;

final	class CycleTypeItemListener implements OnItemClickListener {

		private CycleType activity;

		CycleTypeItemListener( final CycleType activity ) {
			super();
			this.activity = activity;
		}

		// A one-time cycle is saved and finishes directly; the others open their detail screen.
		@Override
		public final void onItemClick( final AdapterView arg0, final View arg1,
				final int position, final long arg3) {
            final Intent intent = new Intent();

            switch (position) {
            case 0://Once
            	final SharedPreferences preferences = this.activity.getSharedPreferences("SHARE_PRE_TITLE",
                        Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = preferences.edit();
                // values[0] is "ONCE", so that is the type saved here.
                editor.putString("SHARE_PRE_CIRCLETYPE", this.activity.values[position]);

                // For this cycle the details are simply the stored SHARE_PRE_TIME value, or null
                // when no time has been saved.
                editor.putString("SHARE_PRE_CIRCLEDETAILS", preferences.getString(
                		"SHARE_PRE_TIME", null));
                // commit writes synchronously, so both values are stored before the picker
                // finishes.
                editor.commit();
                this.activity.setResult(Activity.RESULT_OK);
				this.activity.finish();
				return;
				
            case 1://Week
            	intent.setClass(this.activity, WeekCycle.class);
            	break;
            	
            case 2://Every day
            	// Positions 2 to 5 all open EveryCycle and are told apart only by the cycleType
            	// extra put below. For example, position 3 sends "EVERYHOUR".
            	intent.setClass(this.activity, EveryCycle.class);
            	break;
            	
            case 3://Every hour
            	intent.setClass(this.activity, EveryCycle.class);
            	break;
            	
            case 4://Every minute
            	intent.setClass(this.activity, EveryCycle.class);
            	break;
            	
            case 5://Every second
            	intent.setClass(this.activity, EveryCycle.class);
            	break;
            	
            case 6://Month
            	intent.setClass(this.activity, MonthCycle.class);
            	break;
            	
            case 7://Day
            	intent.setClass(this.activity, DayCycle.class);
            	break;
            	
            case 8://Hour
            	intent.setClass(this.activity, HourCycle.class);
            	break;            	
            }
            
            intent.putExtra("cycleType", this.activity.values[position]);
			// CycleType reacts only to the result code of this request, not to the request number.
			this.activity.startActivityForResult(intent, 1);
		}

	}
