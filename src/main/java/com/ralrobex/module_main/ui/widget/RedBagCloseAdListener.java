package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * The full-screen ad shown on closing the red envelope; the popup is already gone, so no result
 * is needed.
 */
class RedBagCloseAdListener implements RewardAdCallback {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    RedBagCloseAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onRewardVerify(boolean verify) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSuccess() {
    }
}
