package com.ralrobex.module_main.ui;

/**
 * Maps the splash ad's callbacks onto the SplashAdController.
 */
class SplashAdListener implements com.provider.lib_provider.common_ad.listener.SplashAdListener {
    final SplashAdController controller;

    SplashAdListener(SplashAdController controller) {
        this.controller = controller;
    }

    /**
     * The activity's own countdown, started by resumeSplash, writes the skip text.
     */
    @Override
    public void onAdTick(long millisUntilFinished) {
    }

    @Override
    public void onAdLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onDismissed() {
        controller.onAdDismissed();
    }

    @Override
    public void onError() {
        controller.waitThenCheck();
    }

    @Override
    public void onSuccess() {
        controller.resumeSplash();
    }

    @Override
    public void onLoaded() {
        controller.onAdLoaded();
    }
}
