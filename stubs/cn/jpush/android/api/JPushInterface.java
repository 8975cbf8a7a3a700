// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), a vendor push server that the registries
// reached here don't serve. init() registers locally: it makes a registration id once, keeps it in the app's
// preferences, and delivers it as the real client does, by the registration broadcast to this app and by
// onRegister/onConnected of the app's JPushMessageService. No message ever arrives from a server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageService;

import java.util.UUID;

public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String PREFERENCES = "cn.jpush.android.registration";

    private JPushInterface() {
    }

    /** The stand-in writes no log of its own, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (!JCollectionAuth.isAuth()) return;
        SharedPreferences preferences = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(EXTRA_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            preferences.edit().putString(EXTRA_REGISTRATION_ID, registrationId).apply();
        }
        String id = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> deliverRegistration(app, id));
    }

    /** The registration id this app got, or "" before init() has registered. */
    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(EXTRA_REGISTRATION_ID, "");
    }

    private static void deliverRegistration(Context app, String registrationId) {
        String packageName = app.getPackageName();
        app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(packageName)
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
        Intent service = new Intent(JPushMessageService.ACTION_SERVICE_MESSAGE).setPackage(packageName)
                .putExtra(EXTRA_REGISTRATION_ID, registrationId);
        ResolveInfo info = app.getPackageManager().resolveService(service, 0);
        if (info != null) app.startService(service.setClassName(packageName, info.serviceInfo.name));
    }
}
