package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 插屏广告, 页面已关闭, 无需处理结果
class DoubledCoinCollectCallback implements RewardVideoListener {
    final DoubledRewardDialogActivity activity;

    DoubledCoinCollectCallback(DoubledRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onRewardVerify(boolean verified) {
    }

    @Override
    public void onSuccess() {
    }
}
