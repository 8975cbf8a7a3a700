// Stand-in for Baidu Navigation SDK: the map controller's dynamic overlay layers (kept, not drawn).
package com.baidu.navisdk.comapi.mapcontrol;

import java.util.HashSet;
import java.util.Set;

public class BNMapController {
    public static class DynamicOverlay {
        private final Set<Integer> shown = new HashSet<>();

        public void showAll(int key) {
            shown.add(key);
        }
    }

    private static final DynamicOverlay DYNAMIC_OVERLAY = new DynamicOverlay();

    public static DynamicOverlay getDynamicOverlay() {
        return DYNAMIC_OVERLAY;
    }
}
