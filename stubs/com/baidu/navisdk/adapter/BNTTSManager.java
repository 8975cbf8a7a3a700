// Stand-in for Baidu Navigation SDK: the TTS manager (no speech engine to start).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public class BNTTSManager {
    public void initTTS(BNTTsInitConfig config) {
    }
}
