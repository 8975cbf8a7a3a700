// Stand-in for Baidu Navigation SDK: what a settings view holder gets from its page.
package com.baidu.navisdk.module.newguide.settings.callback;

import androidx.lifecycle.LifecycleOwner;
import com.baidu.navisdk.module.newguide.settings.viewmodel.MainGuideModel;

public interface PageCallback {
    MainGuideModel getPageViewModel();

    LifecycleOwner getLifecycleOwner();
}
