package com.provider.lib_provider.common_ad.callback;

public interface AttachAdCallback {
    void onDislike();

    void onAdClick();

    void onError();

    void onLoaded();

    void onSuccess();

    void isTouch(String isTouch);

    void onRenderDelay(boolean delayed, int delayMs);
}
