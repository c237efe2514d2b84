package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * The full-screen ad shown in place of the splash ad; closing or failing moves the splash on.
 */
class SplashFullScreenAdListener implements RewardAdCallback {
    final SplashAdController controller;

    SplashFullScreenAdListener(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onError() {
        controller.waitThenCheck();
    }

    @Override
    public void onLoaded() {
        controller.onAdLoaded();
    }

    @Override
    public void onSuccess() {
        controller.onAdDismissed();
    }
}
