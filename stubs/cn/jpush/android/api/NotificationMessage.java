// Stand-in for JPush's notification message (cn.jpush.android.api.NotificationMessage): the field the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
