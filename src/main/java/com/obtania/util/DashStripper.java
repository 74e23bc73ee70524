package com.obtania.util;

/**
 * Provides a string utility to remove the dashes from a string.
 */
public final class DashStripper {
    /**
     * Removes all occurrences of the dash symbol from a string.
     * @param  text The string to remove dashes from.
     * @return A new string containing no dashes.
     */
    public static String removeDashes(final String text) {
        final String result;
        if (text != null) {
            // replaceAll takes a regex, but "-" is literal here: "555-12-34" becomes "5551234".
            result = text.replaceAll("-", "");
        } else {
            // null gives "" rather than null.
            result = "";
        }
        return result;
    }
}
