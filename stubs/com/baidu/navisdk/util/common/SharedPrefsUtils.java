// Stand-in for Baidu Navigation SDK: the SDK's settings store, over SharedPreferences "navi_sdk_settings".
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    private static SharedPrefsUtils instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private SharedPrefsUtils(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("navi_sdk_settings", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) instance = new SharedPrefsUtils(appContext);
        return instance;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
