/*
 * Has no screen of its own. onCreate starts the system ringtone picker at once. onActivityResult
 * saves the chosen tone's URI text under SHARE_PRE_PARAMETERS, then finishes with the picker's own
 * result code and data so the caller sees the same outcome.
 */
package com.obtania.task.view.parameters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class ParametersRingtone extends CommonMenu {

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		if (resultCode == RESULT_OK && data != null) {
			final Uri uri = (Uri) data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			final SharedPreferences preferences = this.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = preferences.edit();
			// The picker returns no URI when its silent entry is chosen; that case is saved as
			// empty text rather than null.
			String uriText = "";
			if (uri != null) {
				uriText = uri.toString();
			}
			editor.putString("SHARE_PRE_PARAMETERS", uriText);
			editor.commit();

		}

		// Runs for every result, so a cancelled picker also closes this activity and reports the
		// cancel upward.
		this.setResult(resultCode, data);
		this.finish();

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

		// The existing tone and the default and silent options come from this activity's own
		// intent, so the caller controls them. Both options are off unless the caller sets them.
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
				(Parcelable) this.getIntent().getParcelableExtra(
						RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, this
				.getIntent().getBooleanExtra(
						RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false));
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_INCLUDE_DRM, true);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
				RingtoneManager.TYPE_ALL);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, this
				.getText(R.string.set_ring_tone_text));
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, this
				.getIntent().getBooleanExtra(
						RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false));

		this.startActivityForResult(intent, 1);
	}

}
