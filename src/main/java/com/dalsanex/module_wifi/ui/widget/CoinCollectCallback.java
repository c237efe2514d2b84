package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 插屏广告, 页面已关闭, 无需处理结果
class CoinCollectCallback implements RewardVideoListener {
    CoinCollectCallback(DoubleRewardDialogActivity activity) {
    }
}
