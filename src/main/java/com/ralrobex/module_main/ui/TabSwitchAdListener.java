package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;
import com.ralrobex.lib_common.util.LogUtils;

/**
 * The tab-switch full-screen ad needs no result; it only logs.
 */
class TabSwitchAdListener implements RewardAdCallback {
    final MainPageChangeListener listener;

    TabSwitchAdListener(MainPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        LogUtils.print(" tab switch ad error " + listener.mainActivity.tabSwitchCount);
    }
}
