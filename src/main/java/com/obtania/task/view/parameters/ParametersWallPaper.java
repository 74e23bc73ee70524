/*
 * Has no layout of its own: onCreate opens the system image picker at once. onActivityResult
 * stores the picked image's URI under SHARE_PRE_PARAMETERS and then closes this screen. A
 * cancelled pick closes it without setting a result.
 */
package com.obtania.task.view.parameters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.obtania.task.view.menu.CommonMenu;

public class ParametersWallPaper extends CommonMenu {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is treated as a pick, and data and its URI are
		// read without a null check.
		if(resultCode != RESULT_CANCELED){
			Uri result = data.getData();
			
			Log.v("wallpaper", result.toString());
			
			SharedPreferences.Editor editor = getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
			editor.putString("SHARE_PRE_PARAMETERS", result.toString());
			editor.commit();
			setResult(RESULT_OK);
		}
		// Runs on every return, so this screen never stays open after the picker closes.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
		try{
			// If no app handles the pick, this screen closes with no result.
			startActivityForResult(intent, 2);
		}catch(ActivityNotFoundException e){
			finish();
		}	
	}
}
