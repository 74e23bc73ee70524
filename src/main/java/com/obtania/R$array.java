package com.obtania;

/**
 * Array resource IDs, type byte 0x0a. Each entry index is unique within this type.
 */
public final class R$array {
    public static final int themes_display=0x7f0a0000;
    public static final int themes_values=0x7f0a0001;
    public static final int UMageList=0x7f0a0002;
    public static final int UMgenderList=0x7f0a0003;
}
