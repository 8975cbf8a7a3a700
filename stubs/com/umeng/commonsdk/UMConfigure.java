// Stand-in for Umeng's analytics setup (com.umeng.commonsdk.UMConfigure), a vendor analytics service. The served
// com.umeng.umsdk:common (9.5.6, 9.8.9) fails the JVM's bytecode verifier ("Expecting a stackmap frame"), so it
// can't load under Robolectric. This takes the calls the app makes and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
