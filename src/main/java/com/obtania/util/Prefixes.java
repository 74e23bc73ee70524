/*
 * Plain lower-case string constants with no behaviour; each net name is followed by its wap
 * partner.
 */
package com.obtania.util;

/**
 * APN names that PrefixResolver matches, in net/wap pairs of the three carriers.
 */
public final class Prefixes {
	public static final String CMNET = "cmnet";
	public static final String CMWAP = "cmwap";
	public static final String UNINET = "uninet";
	public static final String UNIWAP = "uniwap";
	public static final String NET_3G = "3gnet";
	public static final String WAP_3G = "3gwap";
	public static final String CTNET = "ctnet";
	public static final String CTWAP = "ctwap";
}
