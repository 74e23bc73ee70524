/*
 * OK-button handler that reads its creator's config and either starts a fresh BackupDatabaseTask
 * or shows a short toast. The storage check runs on each press, so storage removed after the
 * dialog opened still leads to the toast.
 */
package com.obtania.task.view;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.R;

/**
 * On OK with external storage mounted, runs BackupDatabaseTask. Without mounted storage, only a
 * toast is shown.
 */
final class ConfirmBackupClickListener implements DialogInterface.OnClickListener {
	
	private BackupDatabaseClickListener parent;
	
	ConfirmBackupClickListener(BackupDatabaseClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Only MEDIA_MOUNTED passes; a read-only mount (MEDIA_MOUNTED_READ_ONLY) also goes to the
		// toast.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Log.i("TimerAndroid", "backing up database to external storage");
			new BackupDatabaseTask(parent.config).execute();
		}else{
			Toast.makeText(parent.config, R.string.no_mounted_external_storage,
					Toast.LENGTH_SHORT).show();
		}
	}

}
