/*
 * Switches mobile data on or off by calling ConnectivityManager's setMobileDataEnabled through
 * reflection, and returns false on every path.
 */
package com.obtania.util;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public final class MobileDataUtil {
    private static Method setMobileDataMethod;

    public static boolean setMobileDataEnabled(final Context ctx, final boolean enabled) {
        final ConnectivityManager conman = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            setMobileDataMethod = ConnectivityManager.class.getMethod("setMobileDataEnabled", Boolean.TYPE);
        } catch (Exception e) {
            // hidden API not available
        }
        try {
            // Any failure here is caught and its stack trace printed, including the case where the
            // lookup never set the method.
            setMobileDataMethod.invoke(conman, Boolean.valueOf(enabled));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
