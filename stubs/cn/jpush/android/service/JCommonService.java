// Stand-in for JPush's common service (cn.jpush.android.service.JCommonService), which the app subclasses and
// declares in its manifest; the stand-in push client has no long-lived connection for it to hold.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
