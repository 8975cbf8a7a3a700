/*
 * Switches the app between a kept-awake state and a normal state. Turning it on asks the user to
 * exempt the app from battery optimizations if it is not already exempt, then holds a partial wake
 * lock through WakeLockUtil. Turning it off releases that lock.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import timber.log.Timber;

public class KeepAliveUtil {
    public static Boolean keepAliveIsOn;

    public static void keepAlive(boolean isAlive, Context context) {
        Timber.tag("bgKp").d("isIgnoringBatteryOptimizations:"+isIgnoringBatteryOptimizations(context));
        // keepAliveIsOn starts null, so the first call always proceeds. After that, a repeated
        // call with the same flag returns here, so the settings prompt and the lock handling run
        // only when the flag changes.
        if(keepAliveIsOn != null && keepAliveIsOn == isAlive) return;
        keepAliveIsOn = new Boolean(isAlive);
        if(isAlive){
            if(!isIgnoringBatteryOptimizations(context)) requestIgnoreBatteryOptimizations(context);
            WakeLockUtil.acquireWakeLock(context);
        }else{
            WakeLockUtil.releaseWakeLock(context);
        }

    }
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Stays false when the power service is unavailable, which makes keepAlive prompt the
        // user.
        boolean isIgnoring = false;
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return isIgnoring;
    }
    public static void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
