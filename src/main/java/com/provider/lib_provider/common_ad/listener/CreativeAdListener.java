package com.provider.lib_provider.common_ad.listener;

public interface CreativeAdListener {
    void onError();

    void onShow();

    void onSuccess();
}
