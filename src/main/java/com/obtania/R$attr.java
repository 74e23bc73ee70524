package com.obtania;

/**
 * Attribute IDs, type byte 0x01. R$styleable.net_youmi_android_AdView lists these same three
 * values, in this same order, so the two must change together.
 */
public final class R$attr {
    /**
     * 0x7f010000 is attribute entry 0. It sits at position 0 of the styleable array, which matches
     * net_youmi_android_AdView_backgroundColor = 0.
     */
    public static final int backgroundColor=0x7f010000;
    public static final int textColor=0x7f010001;
    public static final int backgroundTransparent=0x7f010002;
}
