package com.dalsanex.module_wifi.ui;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 退出广告,, 无需处理结果
class ExitAdCallback implements RewardVideoListener {
    ExitAdCallback(WifiEnhanceCompleteActivity activity) {
    }
}
