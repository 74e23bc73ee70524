/*
 * Keeps the device awake and the keyguard off through static locks shared by all callers.
 * acquireAndUnlock takes a full wake lock and disables the keyguard, releaseLocks undoes both, and
 * acquireScreenWakeLock takes a separate lock that expires after five seconds.
 */
package com.obtania.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.obtania.timer.Scheduler;

/**
 * Provides methods to acquire and release screen and CPU wake locks.
 */
public final class WakeLockUtil {
    private static PowerManager.WakeLock cpuWakeLock;
    private static PowerManager.WakeLock screenWakeLock;
    private static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Releases the CPU lock and re-enables the keyguard, nulling each so a repeat call does
     * nothing; the timed screen lock is left to expire on its own.
     */
    public static void releaseLocks() {
        if (cpuWakeLock != null) {
            cpuWakeLock.release();
            cpuWakeLock = null;
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    public static void acquireScreenWakeLock(final Context ctx) {
        // Builds a new lock only when none is held, so repeated calls within the five seconds do
        // nothing.
        if (screenWakeLock == null || !screenWakeLock.isHeld()) {
            final PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            final SharedPreferences sharedPrefs = ctx.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_PRIVATE);
            // The notification screen preference (default true) picks a lock that turns the screen
            // on; otherwise only the CPU is kept running.
            if (sharedPrefs.getBoolean("SHARE_PRE_CONFIG_NOTI_SCREEN", true)) {
                screenWakeLock =
                  powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "WAKELOCKTAG");
            } else {
                screenWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WAKELOCKTAG");
            }
            screenWakeLock.acquire(5000L);
        }
    }

    public static void acquireAndUnlock(final Context ctx) {
        // A lock left from an earlier call first cancels the Scheduler's pending messages and is
        // released, so only one CPU lock and one keyguard lock are held.
        if (cpuWakeLock != null) {
            Scheduler.cancelMessages();
            WakeLockUtil.releaseLocks();
        }
        final PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        final KeyguardManager keyguardManager = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        cpuWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
          | PowerManager.ON_AFTER_RELEASE, "WAKELOCKTAG");
        cpuWakeLock.acquire();
        keyguardLock = keyguardManager.newKeyguardLock("KEYGUARDDISABLE");
        keyguardLock.disableKeyguard();
    }
}
