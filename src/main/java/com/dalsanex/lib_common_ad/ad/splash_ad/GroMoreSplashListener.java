package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

class GroMoreSplashListener implements GMSplashAdListener {
    final GroMoreSplashAd splashAd;

    GroMoreSplashListener(GroMoreSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAdClicked() {
        splashAd.click(null);
    }

    @Override
    public void onAdShow() {
        splashAd.shown(null);
    }

    @Override
    public void onAdShowFail(AdError adError) {
        splashAd.error(false, adError.code + " " + adError.message, null);
    }

    @Override
    public void onAdSkip() {
        splashAd.dismissed(null);
    }

    @Override
    public void onAdDismiss() {
        splashAd.dismissed(null);
    }
}
