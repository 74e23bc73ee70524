/*
 * Copies the app's SqlDB database file to a fixed folder on external storage as a background task,
 * with a progress dialog while it runs and a toast giving the outcome. onPreExecute shows the
 * dialog on the UI thread, doInBackground does the copy off that thread, and onPostExecute
 * dismisses the dialog and picks the toast from the true or false result.
 */
package com.obtania.task.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.util.FileCopier;

import java.io.File;
import java.io.IOException;

final class BackupDatabaseTask extends AsyncTask<Object, Object, Boolean>{

	private final ProgressDialog progressDialog;
	private TimerAndroidConfig config;
	
	BackupDatabaseTask(TimerAndroidConfig config){
		this.config=config;
		progressDialog=new ProgressDialog(this.config);
	}
	
	private Boolean backupDatabase(){
		// The scheduler connection is opened and then closed before the file is read, so the copy
		// is made while the scheduler is closed.
		TaskScheduler scheduler=TaskScheduler.getInstance();
		scheduler.open(config);
		scheduler.close();
		
		File db=config.getDatabasePath("SqlDB");
		File backupDir=new File(Environment.getExternalStorageDirectory(),"Android/backup/com.obtania/databasedata");
		if(!backupDir.exists())
			backupDir.mkdirs();
		
		File backup=new File(backupDir,db.getName());
		try {
			// createNewFile leaves an existing backup file in place; an IOException from here or
			// from the copy is logged and makes the result false.
			backup.createNewFile();
			FileCopier.copyFile(db, backup);
			return true;
		}catch (IOException e){
			Log.e("TimerAndroid", e.getMessage(),e);
		}
		return false;
	}
	
	@Override
	protected Boolean doInBackground(Object... arg0) {
		return backupDatabase();
	}

	
	@Override
	protected void onPostExecute(Boolean result) {
	      if (this.progressDialog.isShowing()) {
	    	  this.progressDialog.dismiss();
	      }
	      
		if(result){
			Toast.makeText(config, R.string.database_backup_done,
					Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(config, R.string.database_backup_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(config.getResources().getString(R.string.backup_database));
		progressDialog.show();
	}
}
