/*
 * Forwards the splash ad's loading-state, dismissal, error and loaded callbacks to SplashAdLoader,
 * and ignores the tick and success callbacks.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.SplashAdListener;

class HotRestartAdListener implements SplashAdListener {
    final SplashAdLoader loader;

    HotRestartAdListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
    }

    @Override
    public void onAdLoadingChanged(boolean isLoading) {
        loader.onLoadingChanged(isLoading);
    }

    @Override
    public void onDismissed() {
        loader.onAdDismissed();
    }

    @Override
    public void onError() {
        loader.onAdFailed();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onLoaded() {
        loader.onAdLoaded();
    }
}
