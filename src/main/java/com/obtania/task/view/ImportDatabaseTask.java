/*
 * Restores the app database from the backup on external storage. The file work runs in
 * doInBackground, between a progress dialog shown in onPreExecute and dismissed in onPostExecute.
 * After the copy, the scheduler is opened and its connection reset so that it works on the
 * restored file.
 */
package com.obtania.task.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.util.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * Replaces the app database with the external backup off the UI thread. The result is null on
 * success, otherwise a message appended to the error toast. Main is reopened when it is done.
 */
final class ImportDatabaseTask extends AsyncTask<Object, Object, String>{
	
	private final ProgressDialog progressDialog;
	private TimerAndroidConfig config;
	
	ImportDatabaseTask(TimerAndroidConfig config){
		this.config=config;
		progressDialog=new ProgressDialog(this.config);
	}

	//returns null on success, otherwise an error message
	private String importDatabase(){
		// This is the same folder and file name that BackupDatabaseTask writes to, since the
		// database file there is named SqlDB.
		File backup=new File(Environment.getExternalStorageDirectory()+"/Android/backup/com.obtania/databasedata/SqlDB");
		
		if(!backup.exists()){
			return config.getResources().getString(R.string.import_database_error_no_backup);
		}
		// Both checks run before the current database is touched, so a missing or unreadable
		// backup leaves it intact.
		if(!backup.canRead()){
			return config.getResources().getString(R.string.import_database_error_cannot_read_backup);
		}
		
		File db=config.getDatabasePath("SqlDB");
		// The current file is deleted and recreated, then filled from the backup; a failure from
		// here on returns the IOException message.
		if(db.exists())
			db.delete();
		
		try {
			db.createNewFile();
			FileCopier.copyFile(backup, db);
			TaskScheduler scheduler=TaskScheduler.getInstance();
			scheduler.open(config);
			scheduler.resetConnection();
		}catch(IOException e){
			Log.e("TimerAndroid", e.getMessage(),e);
			return e.getMessage();
		}
		
		return null;
	}
	
	@Override
	protected String doInBackground(Object... arg0) {
		return importDatabase();
	}

	
	@Override
	protected void onPostExecute(String result) {
	      if (this.progressDialog.isShowing()) {
	    	  this.progressDialog.dismiss();
	      }
	      
		if(result==null){
			Toast.makeText(config, R.string.database_import_done,
					Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(config, config.getResources().getString(R.string.database_import_error)+result,
					Toast.LENGTH_SHORT).show();
		}
		// Main is brought to the top with FLAG_ACTIVITY_CLEAR_TOP whether the import succeeded or
		// not.
		Intent intent2 = new Intent();
		intent2.setClass(config, Main.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		config.startActivity(intent2);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(config.getResources().getString(R.string.import_database));
		progressDialog.show();
	}
}
