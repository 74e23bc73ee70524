/*
 * Holder for one carriers row's _id, type and apn, filled by ApnEvent.queryApns.
 */
package com.obtania.event;

public final class ApnRecord {
	String id;
	String type;
	String apn;
}
