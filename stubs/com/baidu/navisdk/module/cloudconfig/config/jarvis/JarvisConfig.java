// Stand-in for Baidu Navigation SDK: cloud config (no cloud); the communicate-style setting is on.
package com.baidu.navisdk.module.cloudconfig.config.jarvis;

public class JarvisConfig {
    private static final JarvisConfig INSTANCE = new JarvisConfig();

    public static JarvisConfig getInstance() {
        return INSTANCE;
    }

    public boolean isCommunicateStyleEnabled() {
        return true;
    }
}
