// Stand-in for Baidu search SDK: not an SDK class. Hands results to listeners on the main looper,
// asynchronously as the SDK's network searches do; nothing arrives after destroy().
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public class ResultPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public void post(Runnable delivery) {
        handler.post(() -> {
            if (!destroyed) delivery.run();
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
