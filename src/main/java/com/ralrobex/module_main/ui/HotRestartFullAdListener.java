package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * Forwards the hot-restart full-screen ad's callbacks to the SplashAdLoader.
 */
class HotRestartFullAdListener implements RewardAdCallback {
    final SplashAdLoader loader;

    HotRestartFullAdListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError() {
        loader.onAdFailed();
    }

    @Override
    public void onLoaded() {
        loader.onAdLoaded();
    }

    @Override
    public void onSuccess() {
        loader.onAdDismissed();
    }
}
