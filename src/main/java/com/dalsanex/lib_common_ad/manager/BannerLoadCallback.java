package com.dalsanex.lib_common_ad.manager;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;

class BannerLoadCallback implements GMBannerAdLoadCallback {
    final GMBannerAd bannerAd;
    final BannerAdCallback callback;

    BannerLoadCallback(GMBannerAd bannerAd, BannerAdCallback callback) {
        this.bannerAd = bannerAd;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        if (callback != null) callback.onLoadFailed();
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) callback.onLoaded(bannerAd.getBannerView());
    }
}
