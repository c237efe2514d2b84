/*
 * Listens for the preload of one interstitial full-screen ad for a slot. A successful load queues
 * a load report and stores the ad in AdHelper.interstitialAds under the slot; a failed load logs
 * the error code, message and the ad's load info, then queues a failure report, leaving nothing
 * stored.
 */
package com.dalsanex.lib_common_ad.manager;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;

class InterstitialPreloadCallback implements GMInterstitialFullAdLoadCallback {
    final String slot;
    final String adType;
    final GMInterstitialFullAd interstitialAd;

    InterstitialPreloadCallback(String slot, String adType, GMInterstitialFullAd interstitialAd) {
        this.slot = slot;
        this.adType = adType;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        LogUtils.print(" ==== App 预加载 插全屏 onInterstitialFullAdLoad " + slot + " " + adType);
        ServiceLocator.getExecutor().execute(new InterstitialLoadedTask(this));
        // Stored after the report task is queued; only this load event stores the ad, while the
        // cached event does nothing.
        AdHelper.interstitialAds.put(slot, interstitialAd);
    }

    @Override
    public void onInterstitialFullCached() {
    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        LogUtils.print(" ==== App 预加载 插全屏 onInterstitialFullLoadFail " + slot + " " + adType + " " + adError.code + "  " + adError.message + " " + interstitialAd.getAdLoadInfoList());
        ServiceLocator.getExecutor().execute(new InterstitialLoadFailedTask(this, adError));
    }
}
