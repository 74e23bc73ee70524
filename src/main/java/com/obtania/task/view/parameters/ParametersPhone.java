/*
 * Edits the phone number parameter. On creation, the first entry parsed from SHARE_PRE_PARAMETERS
 * fills the text field. The save button goes to PhoneConfirmClickListener and the add button to
 * PhoneSelectClickListener. When a request with code 1 returns RESULT_OK, the field is refilled
 * from the same preference.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;

public class ParametersPhone extends CommonMenu {

	SharedPreferences preferences;
	EditText phoneEdit;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Both the request code and the result code must match, so a cancelled pick leaves the
		// field as typed.
		if ((requestCode == 1) && (resultCode == RESULT_OK)) {
			final SharedPreferences preferences = this.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			final String parameters = preferences.getString(
					"SHARE_PRE_PARAMETERS", null);
			final ArrayList ids = IdListParser.parse(parameters);
			// A null or empty parse leaves the field unchanged. Only the first id is shown, so two
			// stored ids show just the first.
			if ((ids != null) && (ids.size() != 0)) {
				this.phoneEdit.setText((CharSequence) ids.get(0));
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.parameters_phone);

		final Button save = (Button) this.findViewById(R.id.save);
		this.phoneEdit = (EditText) this.findViewById(R.id.phoneEdit);
		final Button add = (Button) this.findViewById(R.id.addAdditional);
		this.preferences = this.getSharedPreferences("SHARE_PRE_TITLE",
				Context.MODE_PRIVATE);
		final String parameters = this.preferences.getString(
				"SHARE_PRE_PARAMETERS", null);
		final ArrayList ids = IdListParser.parse(parameters);
		if ((ids != null) && (ids.size() != 0)) {
			this.phoneEdit.setText((CharSequence) ids.get(0));
		}

		save.setOnClickListener(new PhoneConfirmClickListener( this));
		add.setOnClickListener(new PhoneSelectClickListener( this));
	}

}
