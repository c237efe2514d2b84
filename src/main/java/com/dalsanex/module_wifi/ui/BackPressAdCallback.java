package com.dalsanex.module_wifi.ui;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 返回键退出广告,, 无需处理结果
class BackPressAdCallback implements RewardVideoListener {
    BackPressAdCallback(WifiEnhanceCompleteActivity activity) {
    }
}
