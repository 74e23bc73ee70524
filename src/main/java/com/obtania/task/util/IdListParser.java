/*
 * Unlike TaskRecord's parsing, this keeps spaces inside items, trims each item, and returns an
 * empty list for "[]" or blank text; null text returns null. Example: " [a, b c] " gives "a" and
 * "b c".
 */
package com.obtania.task.util;

import java.util.ArrayList;

/**
 * Reads a list stored in its toString form ("[a, b]") back into strings. A bare value without
 * brackets is a one-item list.
 */
public final class IdListParser {
    public static ArrayList parse(String text) {
        if (text == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        String body = text.trim();
        if (body.startsWith("[") && body.endsWith("]")) {
            body = body.substring(1, body.length() - 1);
        }
        if (body.trim().length() == 0) {
            return list;
        }
        // String.split drops trailing empty items, so "[a,]" gives just "a".
        for (String item : body.split(",")) {
            list.add(item.trim());
        }
        return list;
    }
}
