package com.provider.lib_provider.common_ad.callback;

/**
 * Events of an ad; each is ignored unless the callback overrides it.
 */
public interface AdCallback {
    default void onClick() {
    }

    default void onError() {
    }

    default void onLoaded() {
    }

    default void onRewardVerify(boolean verify) {
    }

    default void onShow() {
    }

    default void onSuccess() {
    }
}
