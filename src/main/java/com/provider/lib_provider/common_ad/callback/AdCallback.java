package com.provider.lib_provider.common_ad.callback;

public interface AdCallback {
    void onClick();

    void onError();

    void onLoaded();

    void onRewardVerify(boolean verify);

    void onShow();

    void onSuccess();
}
