package com.obtania;

/**
 * Style resource IDs, type byte 0x08. There are four entries, 0 to 3, and newtheme and newtheme1
 * are distinct styles.
 */
public final class R$style {
    public static final int newtheme=0x7f080000;
    public static final int newtheme1=0x7f080001;
    public static final int Transparent=0x7f080002;
    public static final int Obtania_light=0x7f080003;
}
