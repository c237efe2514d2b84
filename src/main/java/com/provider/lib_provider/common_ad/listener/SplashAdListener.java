package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.SplashAdCallback;

/**
 * The splash callback of the splash screens: ticks arrive as onAdTick, and a request tells
 * whether the ad comes from cache.
 */
public interface SplashAdListener extends SplashAdCallback {
    void onAdTick(long millisUntilFinished);

    void onAdLoadingChanged(boolean isLoading);

    @Override
    default void onTick(long millisUntilFinished) {
        onAdTick(millisUntilFinished);
    }

    @Override
    default void onAdClick() {
    }

    @Override
    default void onRequest(boolean hasCache) {
        onAdLoadingChanged(hasCache);
    }
}
