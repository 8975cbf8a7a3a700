// Stand-in for Baidu Navigation SDK: list diff of voice packs (same id; same name and current state).
package com.baidu.navisdk.module.newguide.settings.voice;

import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

public class VoiceDiffCallback extends DiffUtil.Callback {
    private final List<VoiceBean> oldList;
    private final List<VoiceBean> newList;

    public VoiceDiffCallback(List<VoiceBean> oldList, List<VoiceBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).getVoiceId().equals(newList.get(newPosition).getVoiceId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        VoiceBean a = oldList.get(oldPosition), b = newList.get(newPosition);
        return a.getName().equals(b.getName()) && a.isCurrent() == b.isCurrent();
    }
}
