/*
 * Keeps at most one app-wide partial wake lock in a static field. Acquiring creates and takes the
 * lock only when none exists. Releasing frees it and clears the field, so the next acquire makes a
 * new one.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtil {

    private static PowerManager.WakeLock wakeLock;

    /**
     * 获取wakelock
     */
    public static void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock"); // 创建唤醒锁  PARTIAL_WAKE_LOCK 部分唤醒锁
            // The lock has no timeout, so it is held until releaseWakeLock runs.
            wakeLock.acquire(); // 获取锁
        }
    }

    /**
     * 释放wakelock
     */
    public static void releaseWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release(); // 释放锁
            wakeLock = null;
        }
    }
}
