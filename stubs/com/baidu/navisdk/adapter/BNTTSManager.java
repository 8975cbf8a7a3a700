// Stand-in for Baidu Navigation SDK: the TTS manager (no speech engine; it keeps the config).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public class BNTTSManager {
    private BNTTsInitConfig config;

    public void initTTS(BNTTsInitConfig config) {
        this.config = config;
    }
}
