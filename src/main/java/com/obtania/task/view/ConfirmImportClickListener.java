package com.obtania.task.view;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.R;

/**
 * On OK with external storage mounted, starts importing the backup, which then reopens Main.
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
		} else {
			Toast.makeText(parent.config, R.string.no_mounted_external_storage,
					Toast.LENGTH_SHORT).show();
		}

	}

}
