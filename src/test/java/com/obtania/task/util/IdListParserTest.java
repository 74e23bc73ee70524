/*
 * Checks each input shape IdListParser.parse accepts: null gives null, an empty string or "[]"
 * gives an empty list, bracketed items split at commas with the space after a comma dropped, and a
 * bare value gives a one-item list.
 */
package com.obtania.task.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class IdListParserTest {
	@Test
	public void readsListsBareValuesAndNothing() {
		assertNull(IdListParser.parse(null));
		assertEquals(Collections.emptyList(), IdListParser.parse(""));
		assertEquals(Collections.emptyList(), IdListParser.parse("[]"));
		assertEquals(Arrays.asList("555", "777"), IdListParser.parse("[555,777]"));
		assertEquals(Arrays.asList("a.b", "a.b.Main"), IdListParser.parse("[a.b, a.b.Main]"));
		// A value without brackets is kept whole, slashes and all, even though it contains no
		// comma.
		assertEquals(Arrays.asList("content://media/external/audio/media/1"), IdListParser.parse("content://media/external/audio/media/1"));
	}
}
