package com.obtania;

/**
 * Dimension resource IDs, type byte 0x09. This type has a single entry, index 0.
 */
public final class R$dimen {
    public static final int vg_stroke_width=0x7f090000;
}
