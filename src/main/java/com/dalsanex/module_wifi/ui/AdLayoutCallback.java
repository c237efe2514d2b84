package com.dalsanex.module_wifi.ui;

import android.view.View;

import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;

// 信息流广告: 关闭或失败时收起广告位
class AdLayoutCallback implements NativeAdListener {
    final WifiEnhanceCompleteActivity activity;

    AdLayoutCallback(WifiEnhanceCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDislike() {
        activity.findViewById(R.id.ll_ad).setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        activity.findViewById(R.id.ll_ad).setVisibility(View.GONE);
    }
}
