// Stand-in for Baidu Map SDK: SDKInitializer. Nothing to load; it only records the calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) throw new com.baidu.mapapi.common.BaiduMapSDKException("privacy not agreed");
    }

    public static void setCoordType(CoordType type) {
    }
}
