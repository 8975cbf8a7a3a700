// Stand-in for Baidu Navigation SDK: the voice pack list; the current pack is highlighted, a tap reports
// the pack to the listener.
package com.baidu.navisdk.module.newguide.settings.voice;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class VoiceListAdapter extends RecyclerView.Adapter<VoiceListAdapter.Holder> {
    public interface VoiceSelectListener {
        void onVoiceSelected(VoiceBean bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Context context;
    private final VoiceSelectListener listener;
    private List<VoiceBean> items = new ArrayList<>();

    public VoiceListAdapter(Context context, VoiceSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<VoiceBean> getItems() {
        return items;
    }

    public void setItems(List<VoiceBean> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getVoiceId().hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VoiceBean bean = items.get(position);
        holder.text.setText(bean.getName());
        holder.text.setSelected(bean.isCurrent());
        holder.text.setTextColor(bean.isCurrent() ? Color.WHITE : Color.parseColor("#333333"));
        holder.text.setBackgroundColor(Color.parseColor(bean.isCurrent() ? "#3385FF" : "#EEF1F4"));
        holder.text.setOnClickListener(v -> listener.onVoiceSelected(items.get(holder.getBindingAdapterPosition())));
    }
}
