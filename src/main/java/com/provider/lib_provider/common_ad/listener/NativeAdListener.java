package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.FeedAdCallback;

/**
 * A feed ad callback that only needs shown, dislike and error.
 */
public interface NativeAdListener extends FeedAdCallback {
    @Override
    default void onAdClick() {
    }

    @Override
    default void onLoaded() {
    }

    @Override
    default void isTouch(String isTouch) {
    }

    @Override
    default void onRenderDelay(boolean delayed, int delayMs) {
    }
}
