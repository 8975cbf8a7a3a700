// Stand-in for JPush's collection consent switch (cn.jiguang.api.utils.JCollectionAuth): the JPush Android SDK is
// not served by the registries reached here, and a push service is a vendor server. JPushInterface.init does
// nothing until consent is given.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean isAuth() {
        return auth;
    }
}
