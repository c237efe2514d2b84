package com.provider.lib_provider.common_ad.callback;

public interface SplashAdCallback {
    void onTick(long millisUntilFinished);

    void onAdClick();

    void onError();

    void onRequest(boolean hasCache);

    void onDismissed();

    void onLoaded();

    void onSuccess();
}
