/*
 * Sorts a list of maps in place by their "nexttime" value, soonest first, with 0 last.
 */
package com.obtania.sort;

import java.util.Collections;
import java.util.List;

public final class ListSorter {

	public static final void sortByNextTime(List list) {
		Collections.sort(list, new NextTimeComparator());
	}
}
