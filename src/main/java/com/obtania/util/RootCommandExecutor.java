/*
 * Starts a su process, writes one command followed by two newlines to its input, and closes that
 * input. true means the text was written; on any exception, a toast reports the root failure and
 * false is returned.
 */
package com.obtania.util;

import android.content.Context;
import android.widget.Toast;

import com.obtania.R;

import java.io.IOException;
import java.io.OutputStream;

public final class RootCommandExecutor {
    public static boolean runSuCommand(final String command, final Context ctx) {
        boolean r = false;
        OutputStream os = null;
        try {
            os = Runtime.getRuntime().exec("su").getOutputStream();
            os.write((command + "\n\n").getBytes());
            os.flush();
            r = true;
        } catch (Exception e) {
            Toast.makeText(ctx, R.string.rootoperation_cannot_get_root, Toast.LENGTH_SHORT).show();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return r;
    }
}
