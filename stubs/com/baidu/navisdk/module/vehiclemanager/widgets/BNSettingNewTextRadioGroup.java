// Stand-in for Baidu Navigation SDK: a row of text options (its child views); a tap checks one option and
// tells the listener.
package com.baidu.navisdk.module.vehiclemanager.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BNSettingNewTextRadioGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(BNSettingNewTextRadioGroup group, int checkedIndex);
    }

    private OnCheckedChangeListener listener;
    private int checkedIndex = -1;

    public BNSettingNewTextRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                setCheckedIndex(index);
                if (listener != null) listener.onCheckedChanged(this, index);
            });
        }
        setCheckedIndex(checkedIndex);
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            child.setBackgroundColor(Color.parseColor(i == index ? "#3385FF" : "#EEF1F4"));
            if (child instanceof TextView) ((TextView) child).setTextColor(i == index ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    public void setOnRadioCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
