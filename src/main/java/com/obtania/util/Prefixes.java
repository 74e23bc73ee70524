package com.obtania.util;

/**
 * APN names that PrefixResolver matches, in net/wap pairs of the three carriers.
 */
public final class Prefixes {
	public static final String FIRST = "cmnet";
	public static final String SECOND = "cmwap";
	public static final String THIRD = "uninet";
	public static final String FOURTH = "uniwap";
	public static final String FIFTH = "3gnet";
	public static final String SIXTH = "3gwap";
	public static final String SEVENTH = "ctnet";
	public static final String EIGHTH = "ctwap";
}
