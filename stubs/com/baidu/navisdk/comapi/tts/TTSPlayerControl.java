// Stand-in for Baidu Navigation SDK: the TTS player; the stand-in speaks nothing, so there is nothing to stop.
package com.baidu.navisdk.comapi.tts;

public class TTSPlayerControl {
    public static void stopVoiceTTSOutput() {
    }
}
