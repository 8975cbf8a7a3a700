// Stand-in for Baidu Navigation SDK: the guidance settings page (opened from the guidance view's settings
// button, BNRouteGuideManager). It creates the voice and communicate-style view holders over its layout;
// a chosen voice, style, AI name or continuous-communicate switch is saved in the SDK's settings store.
package com.baidu.navisdk.module.newguide.settings;

import android.os.Bundle;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.interfaces.NavFrameworkInterfaces;
import com.baidu.navisdk.module.newguide.settings.callback.PageCallback;
import com.baidu.navisdk.module.newguide.settings.viewholder.CommunicateStyleViewHolder;
import com.baidu.navisdk.module.newguide.settings.viewholder.VoiceViewHolder;
import com.baidu.navisdk.module.newguide.settings.viewmodel.MainGuideModel;
import com.baidu.navisdk.module.vehiclemanager.widgets.BNSettingNewTextRadioGroup;
import com.baidu.navisdk.pronavi.jmode.ui.JModeNameDialog;

public class NewGuideSettings extends ComponentActivity implements PageCallback {
    public interface ViewHolderOwner {
    }

    public static class BaseViewHolder {
        protected final View itemView;

        public BaseViewHolder(int type, View itemView, ViewHolderOwner owner) {
            this.itemView = itemView;
        }

        public View findView(int id) {
            return itemView == null ? null : itemView.findViewById(id);
        }
    }

    private MainGuideModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavFrameworkInterfaces.getInstance().init(this);
        model = new MainGuideModel(this);
        setContentView(R.layout.nsdk_layout_new_guide_settings);
        ViewHolderOwner owner = new ViewHolderOwner() {
        };
        View.OnClickListener click = v -> {
            if (v.getId() == R.id.ai_continuous_communicate) {
                model.setBoolean(29, !Boolean.TRUE.equals(model.getBooleanLiveData(29).getValue()));
            } else if (v.getId() == R.id.ai_human_setting_view) {
                JModeNameDialog dialog = new JModeNameDialog(this, MainGuideModel.key(31));
                dialog.setTitleText("数字人名称");
                dialog.show();
            }
        };
        BNSettingNewTextRadioGroup.OnCheckedChangeListener check = (group, index) -> model.setInt(30, index);
        new VoiceViewHolder(this, findViewById(R.id.voice_card), owner, click, check, this);
        new CommunicateStyleViewHolder(this, findViewById(R.id.communicate_style_card), owner, click, check, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.clear();
    }

    @Override
    public MainGuideModel getPageViewModel() {
        return model;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
