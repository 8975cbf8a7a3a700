// Stand-in for Baidu Navigation SDK: the guidance settings page's model. Settings live in the SDK's
// settings store (key "guide_setting_<n>" for setting n, e.g. 29 continuous communicate, 30 communicate
// style, 31 AI name); the live data follow every change of the store, including a voice switch.
package com.baidu.navisdk.module.newguide.settings.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.baidu.navisdk.framework.interfaces.VoiceInterface;
import com.baidu.navisdk.module.newguide.settings.voice.VoiceBean;
import com.baidu.navisdk.util.common.SharedPrefsUtils;
import java.util.ArrayList;

public class MainGuideModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String[][] VOICES = {
            {VoiceInterface.STANDARD_VOICE, "标准普通话", "0"}, {"jmode_yeyouyou", "叶悠悠", "1"},
            {"dongbeihua", "东北话", "0"}, {"yueyu", "粤语", "0"}, {"sichuanhua", "四川话", "0"}};
    private static final int SHOWN_VOICES = 3;

    private final SharedPrefsUtils prefs;
    private final SparseArray<MutableLiveData<Integer>> ints = new SparseArray<>();
    private final SparseArray<MutableLiveData<String>> strings = new SparseArray<>();
    private final SparseArray<MutableLiveData<Boolean>> booleans = new SparseArray<>();
    private final MutableLiveData<ArrayList<VoiceBean>> voiceList = new MutableLiveData<>();
    private final MutableLiveData<VoiceBean> currentVoice = new MutableLiveData<>();
    private boolean allVoices;

    public MainGuideModel(Context context) {
        prefs = SharedPrefsUtils.getInstance(context);
        prefs.getPreferences().registerOnSharedPreferenceChangeListener(this);
        updateVoices();
    }

    public static String key(int setting) {
        return "guide_setting_" + setting;
    }

    public LiveData<Integer> getIntLiveData(int setting) {
        MutableLiveData<Integer> data = ints.get(setting);
        if (data == null) ints.put(setting, data = new MutableLiveData<>(prefs.getInt(key(setting), 0)));
        return data;
    }

    public LiveData<String> getStringLiveData(int setting) {
        MutableLiveData<String> data = strings.get(setting);
        if (data == null) strings.put(setting, data = new MutableLiveData<>(prefs.getString(key(setting), "")));
        return data;
    }

    public LiveData<Boolean> getBooleanLiveData(int setting) {
        MutableLiveData<Boolean> data = booleans.get(setting);
        if (data == null) booleans.put(setting, data = new MutableLiveData<>(prefs.getBoolean(key(setting), false)));
        return data;
    }

    public LiveData<ArrayList<VoiceBean>> getVoiceListLiveData() {
        return voiceList;
    }

    public LiveData<VoiceBean> getCurrentVoiceLiveData() {
        return currentVoice;
    }

    public void showMoreVoices() {
        allVoices = true;
        updateVoices();
    }

    public void setInt(int setting, int value) {
        prefs.putInt(key(setting), value);
    }

    public void setBoolean(int setting, boolean value) {
        prefs.putBoolean(key(setting), value);
    }

    public void clear() {
        prefs.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (VoiceInterface.KEY_CURRENT.equals(key)) updateVoices();
        for (int i = 0; i < ints.size(); i++) if (key(ints.keyAt(i)).equals(key)) ints.valueAt(i).setValue(prefs.getInt(key, 0));
        for (int i = 0; i < strings.size(); i++) if (key(strings.keyAt(i)).equals(key)) strings.valueAt(i).setValue(prefs.getString(key, ""));
        for (int i = 0; i < booleans.size(); i++) if (key(booleans.keyAt(i)).equals(key)) booleans.valueAt(i).setValue(prefs.getBoolean(key, false));
    }

    private void updateVoices() {
        String current = prefs.getString(VoiceInterface.KEY_CURRENT, VoiceInterface.STANDARD_VOICE);
        ArrayList<VoiceBean> list = new ArrayList<>();
        VoiceBean currentBean = null;
        for (int i = 0; i < VOICES.length; i++) {
            VoiceBean bean = new VoiceBean(VOICES[i][0], VOICES[i][1], "1".equals(VOICES[i][2]), VOICES[i][0].equals(current));
            if (bean.isCurrent()) currentBean = bean;
            if (allVoices || i < SHOWN_VOICES || bean.isCurrent()) list.add(bean);
        }
        voiceList.setValue(list);
        currentVoice.setValue(currentBean);
    }
}
