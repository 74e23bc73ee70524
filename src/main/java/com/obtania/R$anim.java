package com.obtania;

/**
 * Animation resource IDs. These are compile-time constants, so any class that uses them holds a
 * copy of the number. A value changed here only takes effect once every such class and the
 * resource table are rebuilt together.
 */
public final class R$anim {
    /**
     * Like every ID in these classes, this packs three parts as 0xPPTTEEEE: the package (0x7f),
     * the type (0x04 for animations here) and the entry index (0x0000). Here the entry is 0 and
     * push_up_out is entry 1.
     */
    public static final int push_up_in=0x7f040000;
    public static final int push_up_out=0x7f040001;
}
