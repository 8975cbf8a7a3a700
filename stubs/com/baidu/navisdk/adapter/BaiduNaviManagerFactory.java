// Stand-in for Baidu Navigation SDK: BaiduNaviManagerFactory, handing out one instance of each manager.
// init() runs the listener at once: initStart, onAuthResult with a refusal (the stand-in has no key
// server and verifies no key), then initSuccess, since the stand-in engine needs no key to run.
package com.baidu.navisdk.adapter;

import android.content.Context;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.baidu.navisdk.ui.util.UiDimenUtils;

public final class BaiduNaviManagerFactory {
    private static final IBaiduNaviManager NAVI = new IBaiduNaviManager() {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context context, BNaviInitConfig config) {
            UiDimenUtils.init(context);
            INaviInitListener listener = config == null ? null : config.getNaviInitListener();
            if (listener != null) {
                listener.initStart();
                listener.onAuthResult(1, "stand-in: no key server, key not verified");
            }
            inited = true;
            if (listener != null) listener.initSuccess();
        }

        // The flag is ignored here, so nothing is logged either way; in the Baidu Navigation SDK
        // this call switches the engine's log output on or off.
        @Override
        public void enableOutLog(boolean enable) {
        }
    };
    private static final BNTTSManager TTS = new BNTTSManager();
    private static final BNRoutePlanManager ROUTE_PLAN = new BNRoutePlanManager();
    private static final BNRouteResultManager ROUTE_RESULT = new BNRouteResultManager(ROUTE_PLAN);
    private static final BNRouteResultSettingManager ROUTE_RESULT_SETTING = new BNRouteResultSettingManager();
    private static final BNRouteGuideManager ROUTE_GUIDE = new BNRouteGuideManager(ROUTE_PLAN);
    private static final BNCommonSettingManager COMMON_SETTING = new BNCommonSettingManager();
    private static final BNCruiserManager CRUISER = new BNCruiserManager();
    private static final BNMapManager MAP = new BNMapManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static BNTTSManager getTTSManager() {
        return TTS;
    }

    public static BNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static BNRouteResultManager getRouteResultManager() {
        return ROUTE_RESULT;
    }

    public static BNRouteResultSettingManager getRouteResultSettingManager() {
        return ROUTE_RESULT_SETTING;
    }

    public static BNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static BNCommonSettingManager getCommonSettingManager() {
        return COMMON_SETTING;
    }

    public static BNCruiserManager getCruiserManager() {
        return CRUISER;
    }

    public static BNMapManager getMapManager() {
        return MAP;
    }
}
