package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * Marks the ad loaded and closes the page when the ad ends or fails.
 */
class OnlyFullAdListener implements RewardAdCallback {
    final OnlyFullActivity activity;

    OnlyFullAdListener(OnlyFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.finish();
    }

    @Override
    public void onLoaded() {
        activity.adLoaded = true;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
