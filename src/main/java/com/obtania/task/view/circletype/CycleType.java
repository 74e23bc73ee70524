/*
 * Lets the user choose how often a task repeats from a single-choice list of nine cycle kinds,
 * with the kind saved under SHARE_PRE_CIRCLETYPE in the SHARE_PRE_TITLE preferences checked in
 * advance. Clicks go to CycleTypeItemListener, which turns the list position into an entry of the
 * values array and either saves the choice at once or opens a detail screen for result.
 * onActivityResult then closes this list with RESULT_OK when that detail screen succeeds.
 */
package com.obtania.task.view.circletype;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class CycleType extends CommonMenu{

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A detail screen that returned RESULT_OK ends this picker too, so the OK passes up to the
		// screen that opened it.
		if (resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		} else if(resultCode == RESULT_CANCELED) {
			this.setResult(RESULT_CANCELED);
		}
	}
	
	/**
	 * Package-private so CycleTypeItemListener can map a clicked position to its stored value. Its
	 * order must also match the case numbers in that listener's switch.
	 */
	String[] values;  
    private String[] displayNames; 
    
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		int index = 0;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_list);
        this.setTitle(R.string.task_details_type);

        // Stored cycle values and their display names, in the same order.
        values=new String[]{"ONCE","WEEK","EVERYDAY","EVERYHOUR","EVERYMINUTE","EVERYSECOND"
        		,"MONTH","DAY","HOUR",};
        displayNames=new String[]{this.getResources().getString(R.string.cycle_once),
        		this.getResources().getString(R.string.cycle_week),
        		this.getResources().getString(R.string.cycle_regular_everyday),
        		this.getResources().getString(R.string.cycle_regular_everyhour),
        		this.getResources().getString(R.string.cycle_regular_everyminute),
        		this.getResources().getString(R.string.cycle_regular_eversecond),
        		this.getResources().getString(R.string.cycle_month),
        		this.getResources().getString(R.string.cycle_day),
        		this.getResources().getString(R.string.cycle_hour),
        		};
        
        final ListView list = (ListView) findViewById(R.id.selectList);
        list.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_checked,
                displayNames));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final SharedPreferences preferences = this.getSharedPreferences(
        		"SHARE_PRE_TITLE",
                Context.MODE_PRIVATE);
        String circleType = preferences.getString(
        		"SHARE_PRE_CIRCLETYPE", null);
		if ( null != circleType){
			// The stored value is matched by exact string, and the row at the same index is
			// checked. For example, "DAY" checks row 7. If nothing is stored or nothing matches,
			// no row is checked.
			for(index = 0; index < values.length; index++) {
				if( values[index].equals( circleType)) {
					list.setItemChecked( index, true);
				}
			}
		}
        list.setOnItemClickListener(new CycleTypeItemListener( this));
	}

}
