// Stand-in for Baidu Navigation SDK: resource lookups against the context the SDK was started with
// (navigation init or the guidance settings page).
package com.baidu.navisdk.ui.util;

import android.content.Context;

public class UiDimenUtils {
    private static Context context;

    public static void init(Context context) {
        if (context != null) UiDimenUtils.context = context.getApplicationContext();
    }

    public static int getDimensionPixelSize(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return context.getResources().getColor(id, null);
    }
}
