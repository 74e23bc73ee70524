/*
 * Orders maps that hold a Long under "nexttime" in ascending order, treating 0 as unscheduled and
 * placing it after every real time.
 */
package com.obtania.sort;

import java.util.Comparator;
import java.util.Map;

final class NextTimeComparator implements Comparator{
		
	@Override
	public final int compare(Object lhs, Object rhs) {
		
		Map<String, Object> map1=(Map)lhs;
		Map<String, Object> map2=(Map)rhs;
		
		if ((Long)map1.get("nexttime")==(Long)map2.get("nexttime")) {
			return 0;
		}else {
			// 下次时间为0的排在最后
			if ((Long)map1.get("nexttime")==0) {
				return 1;
			}
			if ((Long)map2.get("nexttime")==0) {
				return -1;
			}
			// Example: times 500, 0 and 300 sort as 300, 500, 0.
			if ((Long)map1.get("nexttime") > (Long)map2.get("nexttime")) {
				return 1;
			}else if ((Long)map1.get("nexttime") < (Long)map2.get("nexttime")) {
				return -1;
			}else {
				return 0;
			}
		}
	}
}
