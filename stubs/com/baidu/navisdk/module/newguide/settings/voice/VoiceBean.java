// Stand-in for Baidu Navigation SDK: a voice pack in the settings list.
package com.baidu.navisdk.module.newguide.settings.voice;

public class VoiceBean {
    private final String voiceId;
    private final String name;
    private final boolean jModeVoice;
    private final boolean current;

    public VoiceBean(String voiceId, String name, boolean jModeVoice, boolean current) {
        this.voiceId = voiceId;
        this.name = name;
        this.jModeVoice = jModeVoice;
        this.current = current;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public String getName() {
        return name;
    }

    public boolean isJModeVoice() {
        return jModeVoice;
    }

    public boolean isCurrent() {
        return current;
    }
}
