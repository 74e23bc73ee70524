/*
 * Replaces the wallpaper with the image read through the ContentResolver from the URI in the
 * task's first argument.
 */
package com.obtania.event;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.task.model.Task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class WallpaperEvent extends BaseEvent{

	public WallpaperEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}
	
	@Override
	public final boolean execute() {
		
		//更换壁纸
		Uri mImageCaptureUri = Uri.parse((String)task.getArguments().get(0));
        
        ContentResolver resolver = context.getContentResolver();  
        // A missing file or a read error is only printed, and execute still returns true.
        try {   
                // openInputStream accepts content:, file: and android.resource: URIs.
                InputStream in = resolver.openInputStream(mImageCaptureUri);
                context.setWallpaper(in);
                in.close();
        } catch (FileNotFoundException e) {  
                e.printStackTrace();  
        } catch (IOException e) {  
                e.printStackTrace();  
        } 
		
		return true;
	}
}
