package com.dalsanex.lib_common_ad.manager;

import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.provider.lib_provider.common_ad.callback.FeedAdCallback;

/**
 * A feed ad's events for a caller that passes an AdCallback: shown is onShow then onSuccess.
 */
class FlowAdCallback implements FeedAdCallback {
    final AdCallback callback;

    FlowAdCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDislike() {
    }

    @Override
    public void onAdClick() {
        callback.onClick();
    }

    @Override
    public void onError() {
        callback.onError();
    }

    @Override
    public void onLoaded() {
        callback.onLoaded();
    }

    @Override
    public void onSuccess() {
        callback.onShow();
        callback.onSuccess();
    }

    @Override
    public void isTouch(String isTouch) {
    }

    @Override
    public void onRenderDelay(boolean delayed, int delayMs) {
    }
}
