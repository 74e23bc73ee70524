package com.obtania;

/**
 * Color resource IDs, type byte 0x06. The entries run 0x0000 to 0x0011 with no gaps, so there are
 * 18 colors.
 */
public final class R$color {
    public static final int list_item_focus=0x7f060000;
    public static final int white=0x7f060001;
    public static final int background_white=0x7f060002;
    public static final int black=0x7f060003;
    public static final int yellow=0x7f060004;
    public static final int transparent_background=0x7f060005;
    public static final int background_holo_dark=0x7f060006;
    public static final int background_holo_light=0x7f060007;
    public static final int bright_foreground_holo_dark=0x7f060008;
    public static final int bright_foreground_holo_light=0x7f060009;
    public static final int bright_foreground_disabled_holo_dark=0x7f06000a;
    public static final int bright_foreground_disabled_holo_light=0x7f06000b;
    public static final int bright_foreground_inverse_holo_dark=0x7f06000c;
    public static final int bright_foreground_inverse_holo_light=0x7f06000d;
    public static final int virtual_goods_button_color_stroke=0x7f06000e;
    public static final int virtual_goods_text_color=0x7f06000f;
    public static final int virtual_goods_details_text_color=0x7f060010;
    public static final int vg_shadow_color=0x7f060011;
}
