package com.obtania.task.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.obtania.Main;
import com.obtania.R;

/**
 * On OK with external storage mounted, starts importing the backup and then reopens Main.
 * Otherwise only a toast appears.
 */
final class ConfirmImportClickListener implements DialogInterface.OnClickListener {

	private ResetDatabaseClickListener parent;
	
	ConfirmImportClickListener(ResetDatabaseClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Log
					.i("TimerAndroid",
							"importing database from external storage, and resetting database");
			new ImportDatabaseTask(parent.config).execute();
			// sleep 500 millisecond and then we will start the activity
			SystemClock.sleep(500);
			Intent intent2 = new Intent();
			intent2.setClass(parent.config, Main.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			parent.config.startActivity(intent2);
		} else {
			Toast.makeText(parent.config, R.string.no_mounted_external_storage,
					Toast.LENGTH_SHORT).show();
		}

	}

}
