/*
 * Copies a whole file by transferring bytes from the source channel, starting at position 0, into
 * a channel on the destination.
 */
package com.obtania.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Provides a file copying utility method.
 */
public final class FileCopier {
    /**
     * Private constructor to avoid accidental instantiation.
     */
    private FileCopier() { }

    public static void copyFile(final File src, final File dst) throws IOException {
        // The source is opened before the try, so a missing source throws before anything needs
        // closing; once it is open, finally closes it even if opening dst fails.
        final FileChannel input = new FileInputStream(src).getChannel();
        FileChannel output = null;
        try {
            output = new FileOutputStream(dst).getChannel();
            input.transferTo(0L, input.size(), output);
        } finally {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        }
    }
}
