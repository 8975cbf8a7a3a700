package com.dorlarex.serviceplatform.supplier.web.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The map picker's one-time flags (privacy and permission dialogs), kept in SharedPreferences.
 */
public final class Utils {
    private static final String PREFERENCES = "web_map";

    private Utils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    /** The stored value, or "" when the key was never written. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
