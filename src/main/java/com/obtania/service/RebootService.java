/*
 * Reboots or powers off the device through RootShell, using a helper file named reboot that is
 * copied from the app's assets into private storage on first use. The commands extra picks the
 * mode: exactly "reboot" reboots, any other value powers off. Every path ends with stopSelf.
 */
package com.obtania.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.obtania.util.RootShell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RebootService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("resource")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		String method = intent.getStringExtra("commands");

		File reboot = null;
		try {
			reboot = getFileStreamPath("reboot");
			// Copies only when the file is missing, so later starts reuse it. Any failure during
			// the copy stops the service before a command runs.
			if (!reboot.exists()) {
				InputStream in = getAssets().open("reboot");
				FileOutputStream out = openFileOutput("reboot",
						Context.MODE_WORLD_READABLE);
				int len = 0;
				byte[] buf = new byte[1024];
				// Copies in 1 KB chunks until read returns no more bytes.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
				reboot = getFileStreamPath("reboot");
			}
		} catch (Exception e) {
			e.printStackTrace();
			stopSelf();
			return;
		}

		if (method.equals("reboot")) {
			try {
				// RootShell gets the absolute path of the copied file.
				RootShell.reboot(reboot.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				RootShell.powerOff(reboot.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		stopSelf();
	}
}
