package com.obtania;

/**
 * Groups of attribute IDs, paired with index constants that give positions within a group.
 */
public final class R$styleable {
    /**
     * Must list the R$attr values in the same order as the index constants below. Swapping two
     * entries here would make each index read the other attribute's value.
     */
    private static int[] net_youmi_android_AdView = { 0x7f010000, 0x7f010001, 0x7f010002 };
    /**
     * Each index is a position in net_youmi_android_AdView: 0 is backgroundColor (0x7f010000), 1
     * is textColor and 2 is backgroundTransparent. An index of 3 or more would be outside the
     * three-element array.
     */
    public static final int net_youmi_android_AdView_backgroundColor = 0;
    public static final int net_youmi_android_AdView_textColor = 1;
    public static final int net_youmi_android_AdView_backgroundTransparent = 2;
}
