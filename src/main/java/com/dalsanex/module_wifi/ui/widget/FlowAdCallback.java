package com.dalsanex.module_wifi.ui.widget;

import android.view.View;

import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.callback.AdCallback;

// 信息流广告: 失败时收起广告位
class FlowAdCallback implements AdCallback {
    final DoubleRewardDialogActivity activity;

    FlowAdCallback(DoubleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.findViewById(R.id.fl_ad).setVisibility(View.GONE);
    }
}
