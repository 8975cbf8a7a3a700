// Stand-in for Baidu Navigation SDK: a picture card. Its pictures are remote; the stand-in fetches
// nothing and keeps the card's placeholder background.
package com.baidu.navisdk.module.vehiclemanager.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BNSettingCardImageView extends FrameLayout {
    public BNSettingCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBackground(String url) {
    }

    public void loadIcon(String url) {
    }
}
