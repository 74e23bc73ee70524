/*
 * null and the empty string give false; "0123" gives true and "+86" gives false.
 */
package com.obtania.util;

/**
 * Tells a run of digits (a phone number typed in search) from a name.
 */
public final class NumericChecker {
	public static boolean isNumeric(String text) {
		return text != null && text.matches("[0-9]+");
	}
}
