/*
 * Runs a file as root. Each call starts su, writes chmod 755 on the path and then the path with an
 * argument, and closes the input. powerOff passes -p and reboot passes null as the argument; write
 * failures propagate as IOException.
 */
package com.obtania.util;

import java.io.IOException;
import java.io.OutputStream;

public final class RootShell {

    private static void chmodAndRun(final String argument, final String path) throws IOException {
        String[] commands = {"chmod 755 " + path + "\n\n", path + " " + argument + "\n\n"};
        runAsRoot(commands);
    }

    private static void runAsRoot(final String[] commands) throws IOException {
        final OutputStream stream = Runtime.getRuntime().exec("su").getOutputStream();
        for (int i = 0; i < commands.length; i++) {
            stream.write(commands[i].getBytes());
        }
        stream.close();
    }

    public static void powerOff(final String path) throws IOException {
        chmodAndRun("-p", path);
    }

    public static void reboot(final String path) throws IOException {
        chmodAndRun(null, path);
    }
}
