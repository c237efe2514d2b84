package com.dalsanex.lib_common_ad.manager;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.AppConfig.AdPlatform;
import com.ralrobex.lib_common.AppConfig.AdPlatform.AdSlot;
import com.dalsanex.lib_common_ad.manager.config.AdGroupCallback;

import java.util.List;

/**
 * Loads the GroMore full-screen, feed and splash ads of a scene into AdHelper's caches.
 */
class BatchLoadCallback implements AdGroupCallback {
    final Context context;
    final String slot;

    BatchLoadCallback(Context context, String slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void onConfigLoaded(AdGroupBean adGroupBean) {
        if (adGroupBean.adGroupList == null) return;
        for (AdGroupBean.AdConfig config : adGroupBean.adGroupList) {
            if (!AdPlatform.AD_GROMORE.equals(config.platform)) continue;
            if (AdSlot.SLOT_FULL.equals(config.adModel)) {
                GMInterstitialFullAd fullAd = new GMInterstitialFullAd(context, config.codeId);
                fullAd.loadAd(new GMAdSlotInterstitialFull.Builder().build(), new InterstitialPreloadCallback(slot, config.adModel, fullAd));
            } else if (AdSlot.SLOT_FLOW.equals(config.adModel)) {
                new GMUnifiedNativeAd(context, config.codeId).loadAd(new GMAdSlotNative.Builder().setAdCount(1).build(), new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(List<GMNativeAd> ads) {
                        if (!ads.isEmpty()) AdHelper.nativeAds.put(config.codeId, ads.get(0));
                    }

                    @Override
                    public void onAdLoadedFail(AdError adError) {
                    }
                });
            } else if (AdSlot.SLOT_SPLASH.equals(config.adModel)) {
                GMSplashAd splashAd = new GMSplashAd(context, config.codeId);
                splashAd.loadAd(new GMAdSlotSplash.Builder().build(), null, new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                    }

                    @Override
                    public void onSplashAdLoadSuccess() {
                        AdHelper.splashAds.put(config.codeId, splashAd);
                    }

                    @Override
                    public void onAdLoadTimeout() {
                    }
                });
            }
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
