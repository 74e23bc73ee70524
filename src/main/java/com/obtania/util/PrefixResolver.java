package com.obtania.util;

/**
 * Resolves the APN name that an APN or type value starts with
 */
public final class PrefixResolver {
    
    /**
     * Resolves a value to the known APN name it starts with.
     * @param  prefix  The prefix to check.
     * @return A predefined string or an empty string if the prefix is not known.
     */
    public static String resolvePrefix(final String prefix) {
        final String resolved;
        // Both null and empty input give "".
        if (!"".equals(prefix) && prefix != null) {
            // Only the input is lowercased, so a constant containing uppercase letters can never
            // match.
            final String lowerCase = prefix.toLowerCase();
            // The first constant that starts the input wins. Reordering changes the result
            // whenever one constant begins with another.
            if (lowerCase.startsWith(Prefixes.CMWAP)) {
                resolved = Prefixes.CMWAP;
            } else if (lowerCase.startsWith(Prefixes.CMNET)) {
                resolved = Prefixes.CMNET;
            } else if (lowerCase.startsWith(Prefixes.UNIWAP)) {
                resolved = Prefixes.UNIWAP;
            } else if (lowerCase.startsWith(Prefixes.UNINET)) {
                resolved = Prefixes.UNINET;
            } else if (lowerCase.startsWith(Prefixes.WAP_3G)) {
                resolved = Prefixes.WAP_3G;
            } else if (lowerCase.startsWith(Prefixes.NET_3G)) {
                resolved = Prefixes.NET_3G;
            } else if (lowerCase.startsWith(Prefixes.CTWAP)) {
                resolved = Prefixes.CTWAP;
            } else if (lowerCase.startsWith(Prefixes.CTNET)) {
                resolved = Prefixes.CTNET;
            } else if (lowerCase.startsWith("default")) {
                resolved = "default";
            } else {
                resolved = "";
            }
        } else {
            resolved = "";
        }
        return resolved;
    }
}
