package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * A full-screen ad callback that needs error, shown and success.
 */
public interface CreativeAdListener extends RewardAdCallback {
    @Override
    void onError();

    @Override
    void onShow();

    @Override
    void onSuccess();
}
