/*
 * Edits SMS task parameters: the recipient numbers and the message text, both kept in the
 * SHARE_PRE_TITLE preferences. onCreate fills both fields from saved values and wires three
 * buttons. Confirm saves and closes; the contact button opens a number picker under request 1; the
 * content button opens a message picker under request 2. On a RESULT_OK return, onActivityResult
 * reloads only the field that the picker changed.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.obtania.util.AdChecker;
import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;

public class ParametersSMS extends CommonMenu{
	
	EditText parametersField;
	EditText extraField;
	SharedPreferences preferences;
	
	/**
	 * Rebuilds the numbers field from the saved list, joining entries with commas; a saved list of
	 * a and b shows as a,b. The field is cleared first, so a null or empty parsed list leaves it
	 * blank.
	 */
	private void loadParameters()
	{
		parametersField.setText("");
		
		preferences = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		ArrayList parameters = IdListParser.parse(preferences.getString("SHARE_PRE_PARAMETERS", null));
		
		if(parameters != null && parameters.size() != 0)
		{
			for(int i = 0; i < parameters.size(); i ++)
			{
				// Appends one entry at a time through getText, and adds a comma after every entry
				// except the last.
				parametersField.setText(parametersField.getText() + (String)parameters.get(i));
				if(i != parameters.size() - 1)
				{
					parametersField.setText(parametersField.getText() + ",");
				}
			}
		}
	}
	
	/**
	 * Shows the saved message text, or leaves the field blank when no text is saved.
	 */
	private void loadExtraParameters()
	{
		extraField.setText("");
		
		preferences = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		String extra = preferences.getString("SHARE_PRE_EXTRA_PARAMETERS", null);
		
		if(extra != null)
		{
			extraField.setText(extra);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 comes from the number picker opened by SmsNextClickListener. Request 2 comes
		// from the content picker opened by SmsContentSelectClickListener.
		if(requestCode == 1 && resultCode == RESULT_OK)
		{
			loadParameters();
		}
		if(requestCode == 2 && resultCode == RESULT_OK)
		{
			loadExtraParameters();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.parameters_sms);
	
		preferences = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
		
		parametersField = (EditText)findViewById(R.id.parameters);
		extraField = (EditText)findViewById(R.id.extra);
		
		Button confirm = (Button)findViewById(R.id.happen_extra_confirm);
		ImageButton num = (ImageButton)findViewById(R.id.contact01);
		ImageButton content = (ImageButton)findViewById(R.id.select);

		// Both loads run before the listeners are attached, so the fields show the saved values
		// from the start.
		loadParameters();
   		loadExtraParameters();
   	    
   		confirm.setOnClickListener(new SmsConfirmClickListener(this));
   		num.setOnClickListener(new SmsNextClickListener(this));
   		content.setOnClickListener(new SmsContentSelectClickListener(this));
   		
   		// The content picker button is shown only when AdChecker.isAdAvailable passes.
   		if(!AdChecker.isAdAvailable(this))
   		{
   			content.setVisibility(ImageButton.GONE);
   		}
   		
		// Resizes the window when the soft keyboard opens, so the text fields stay in view.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
}
