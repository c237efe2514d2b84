package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.List;

class NativeLoadListener implements GMNativeAdLoadCallback {
    final GroMoreNativeLoader loader;
    final GMUnifiedNativeAd unifiedAd;

    NativeLoadListener(GroMoreNativeLoader loader, GMUnifiedNativeAd unifiedAd) {
        this.loader = loader;
        this.unifiedAd = unifiedAd;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> ads) {
        loader.nativeAd = ads == null || ads.isEmpty() ? null : ads.get(0);
        loader.handleLoaded();
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        loader.owner.loading.set(false);
        loader.owner.error(false, adError.code + " " + adError.message, null);
    }
}
