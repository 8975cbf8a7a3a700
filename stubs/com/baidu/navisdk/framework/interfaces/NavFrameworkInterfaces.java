// Stand-in for Baidu Navigation SDK: the framework's interface registry. The voice interface exists once
// the SDK has a context (navigation init or the guidance settings page).
package com.baidu.navisdk.framework.interfaces;

import android.content.Context;
import com.baidu.navisdk.ui.util.UiDimenUtils;

public class NavFrameworkInterfaces {
    private static final NavFrameworkInterfaces INSTANCE = new NavFrameworkInterfaces();
    private VoiceInterface voiceInterface;

    public static NavFrameworkInterfaces getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        UiDimenUtils.init(context);
        voiceInterface = new VoiceInterface(context);
    }

    public VoiceInterface getVoiceInterface() {
        return voiceInterface;
    }
}
