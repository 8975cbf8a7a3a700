// Stand-in for Baidu Navigation SDK: voice packs. The current voice and the downloaded packs are kept in
// the SDK's settings store; a download (no voice server) completes at once and switches to the pack.
package com.baidu.navisdk.framework.interfaces;

import android.content.Context;
import com.baidu.navisdk.util.common.SharedPrefsUtils;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VoiceInterface {
    public static final String KEY_CURRENT = "voice_current";
    public static final String STANDARD_VOICE = "putonghua99";
    private static final String KEY_DOWNLOADED = "voice_downloaded";
    private final SharedPrefsUtils prefs;

    VoiceInterface(Context context) {
        prefs = SharedPrefsUtils.getInstance(context);
    }

    public String getCurrentVoice() {
        return prefs.getString(KEY_CURRENT, STANDARD_VOICE);
    }

    public boolean isTaskDownloadFinish(String voiceId) {
        return STANDARD_VOICE.equals(voiceId) || downloaded().contains(voiceId);
    }

    public void downloadVoice(String voiceId) {
        Set<String> ids = downloaded();
        ids.add(voiceId);
        prefs.putString(KEY_DOWNLOADED, String.join(",", ids));
        switchVoice(voiceId);
    }

    public void downloadVoice(String voiceId, int from, String page) {
        downloadVoice(voiceId);
    }

    public void switchVoice(String voiceId) {
        prefs.putString(KEY_CURRENT, voiceId);
    }

    private Set<String> downloaded() {
        String value = prefs.getString(KEY_DOWNLOADED, "");
        return value.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(value.split(",")));
    }
}
