// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api.CustomMessage): the fields the app reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', extra='" + extra + "'}";
    }
}
