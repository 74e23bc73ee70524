package com.obtania.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Kills a running process found by name.
 */
public final class ProcessKiller {
    /**
     * Tries to find a process by name and kills it.
     *
     * @param pname The name of the process to kill.
     * @param ctx   The Context used to run the kill command as root.
     */
    public static void killProcessByName(final String pname, final Context ctx) {
        Log.i("TimerAndroid", "killProcess");
        try {
            final Process process = Runtime.getRuntime().exec("ps");
            final BufferedReader bufferedReader =
              new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            String psLine = null;
            while ((line = bufferedReader.readLine()) != null) {
                // Takes the first ps line whose last column, the process name, is pname.
                if (line.endsWith(" " + pname)) {
                    psLine = line;
                    Log.i("TimerAndroid", "" + psLine);
                    break;
                }
            }
            bufferedReader.close();
            if (psLine == null) {
                return;
            }
            final StringTokenizer tokenizer = new StringTokenizer(psLine);
            String pid = "";
            int column = 0;
            // Takes the second whitespace-separated column as the PID: "root 1234 56 ..." gives
            // "1234". A one-token line yields that token.
            while (tokenizer.hasMoreTokens()) {
                ++column;
                pid = tokenizer.nextToken();
                if (column == 2) {
                    break;
                }
            }
            Log.e("TimerAndroid", "kill process : " + pid);
            // Signal 15 is SIGTERM. It is sent through a root shell so processes of other users
            // can be signalled.
            final String cmd = "kill -15 " + pid;
            RootCommandExecutor.runSuCommand(cmd, ctx);
        } catch (IOException e) {
            Log.e("TimerAndroid", "ps failed", e);
        }
    }
}
