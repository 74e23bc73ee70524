package com.obtania.util;

/**
 * Resolves a message prefix
 */
public final class PrefixResolver {
    
    /**
     * Resolves a prefix into something predefined.
     * @param  prefix  The prefix to check.
     * @return A predefined string or an empty string if the prefix is not known.
     */
    public static String resolvePrefix(final String prefix) {
        final String r;
        // Both null and empty input give "".
        if (!"".equals(prefix) && prefix != null) {
            // Only the input is lowercased, so a constant containing uppercase letters can never
            // match.
            final String t = prefix.toLowerCase();
            // The first constant that starts the input wins. Reordering changes the result
            // whenever one constant begins with another.
            if (t.startsWith(Prefixes.SECOND)) {
                r = Prefixes.SECOND;
            } else if (t.startsWith(Prefixes.FIRST)) {
                r = Prefixes.FIRST;
            } else if (t.startsWith(Prefixes.FOURTH)) {
                r = Prefixes.FOURTH;
            } else if (t.startsWith(Prefixes.THIRD)) {
                r = Prefixes.THIRD;
            } else if (t.startsWith(Prefixes.SIXTH)) {
                r = Prefixes.SIXTH;
            } else if (t.startsWith(Prefixes.FIFTH)) {
                r = Prefixes.FIFTH;
            } else if (t.startsWith(Prefixes.EIGHTH)) {
                r = Prefixes.EIGHTH;
            } else if (t.startsWith(Prefixes.SEVENTH)) {
                r = Prefixes.SEVENTH;
            } else if (t.startsWith("default")) {
                r = "default";
            } else {
                r = "";
            }
        } else {
            r = "";
        }
        return r;
    }
}
