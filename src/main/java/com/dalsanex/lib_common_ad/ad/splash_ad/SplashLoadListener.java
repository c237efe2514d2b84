package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

class SplashLoadListener implements GMSplashAdLoadCallback {
    final GroMoreSplashAd splashAd;

    SplashLoadListener(GroMoreSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onSplashAdLoadFail(AdError adError) {
        splashAd.error(false, adError.code + " " + adError.message, null);
    }

    @Override
    public void onSplashAdLoadSuccess() {
        splashAd.onSplashAdLoaded();
    }

    @Override
    public void onAdLoadTimeout() {
        splashAd.error(false, "加载超时", null);
    }
}
