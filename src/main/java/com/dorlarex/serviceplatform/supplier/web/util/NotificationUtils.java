/*
 * Builds notifications for the map picker's location work on a notification channel it owns. The
 * constructor registers the channel first, so every builder handed out afterwards names a channel
 * that exists.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.dorlarex.serviceplatform.supplier.web.R;

/**
 * The notification that keeps the map picker's location running in the foreground (Android 8 and
 * later), on a channel of its own.
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationUtils extends ContextWrapper {
    /**
     * Public so that other code can refer to the same channel id; the channel and every builder
     * use this one constant.
     */
    public static final String CHANNEL_ID = "web_map_location";
    private static final String CHANNEL_NAME = "定位";

    public NotificationUtils(Context base) {
        super(base);
        // Runs on every construction; registering an existing id again does not change that
        // channel's importance.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }

    /**
     * Returns the builder unbuilt so callers can add more before build(); auto-cancel removes the
     * notification when it is tapped.
     */
    public Notification.Builder getAndroidChannelNotification(String title, String content) {
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.login_icon_back)
                .setAutoCancel(true);
    }
}
