// Stand-in for Baidu Navigation SDK: the map controller's dynamic overlay layers (nothing is drawn).
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
    public static class DynamicOverlay {
        public void showAll(int key) {
        }
    }

    private static final DynamicOverlay DYNAMIC_OVERLAY = new DynamicOverlay();

    public static DynamicOverlay getDynamicOverlay() {
        return DYNAMIC_OVERLAY;
    }
}
