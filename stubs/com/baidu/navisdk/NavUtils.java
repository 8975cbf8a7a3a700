// Stand-in for Baidu Navigation SDK: feature switches; the voice list is on.
package com.baidu.navisdk;

public class NavUtils {
    public static boolean isVoiceFeatureEnabled() {
        return true;
    }
}
