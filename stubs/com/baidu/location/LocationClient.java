// Stand-in for Baidu Location SDK: LocationClient, a device. It reports the position this machine's
// setting gives: system property "stub.location" = "lat,lng[,address]". Unset (or unreadable), each
// fix is an error (locType TypeCriteriaException). Address fields, when asked for, come from the
// nearest place of the stand-in's place list (the given address wins for addrStr).
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate(option);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
            else started = false;
        }
    };

    /**
     * The context is ignored here; the Baidu client uses it to reach the device's location
     * services.
     */
    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /**
     * No foreground service or notification is started in this stub; the Baidu SDK keeps locating
     * in the foreground with the given notification.
     */
    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }

    static BDLocation locate(LocationClientOption option) {
        BDLocation location = new BDLocation();
        String value = System.getProperty(SETTING);
        if (value == null) return location;
        String[] parts = value.split(",", 3);
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            location.latitude = location.longitude = Double.MIN_VALUE;
            return location;
        }
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Accuracy is a fixed 10 m with GPS on or 40 m without, where the Baidu SDK reports the
        // measured accuracy of each fix.
        location.radius = option.openGps ? 10f : 40f;
        if (option.needAddress) {
            PlaceList.Place near = PlaceList.nearest(new LatLng(location.latitude, location.longitude));
            if (near != null) {
                location.province = near.province;
                location.city = near.city;
                location.district = near.district;
                location.addrStr = near.fullAddress();
            }
            if (parts.length > 2 && !parts[2].trim().isEmpty()) location.addrStr = parts[2].trim();
        }
        return location;
    }
}
