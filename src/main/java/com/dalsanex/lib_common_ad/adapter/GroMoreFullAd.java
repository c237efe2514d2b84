package com.dalsanex.lib_common_ad.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.AppConfig.AdPlatform.AdSlot;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.dalsanex.lib_common_ad.manager.AdHelper;

/**
 * GroMore full-screen ad, taken from AdHelper's cache when the scene was loaded ahead. A show
 * asked for before the load completes plays once it has loaded.
 */
public class GroMoreFullAd extends BaseAd implements GMInterstitialFullAdLoadCallback, GMInterstitialFullAdListener {
    GMInterstitialFullAd fullAd;
    boolean loaded;
    boolean verified;
    Activity pendingActivity;

    public GroMoreFullAd(AdGroupBean.AdConfig config) {
        super(config, AdSlot.SLOT_FULL);
    }

    @Override
    public void load(Activity activity) {
        onAdRequest(null);
        fullAd = AdHelper.interstitialAds.remove(config.adSlot);
        if (fullAd != null) {
            onInterstitialFullAdLoad();
            return;
        }
        fullAd = new GMInterstitialFullAd(activity, config.codeId);
        fullAd.loadAd(new GMAdSlotInterstitialFull.Builder().setUserID(ServiceLocator.getUserService().getUid()).build(), this);
    }

    @Override
    public void show(Activity activity) {
        if (!loaded) {
            pendingActivity = activity;
            return;
        }
        fullAd.setAdInterstitialFullListener(this);
        fullAd.showAd(activity);
    }

    @Override
    public void onInterstitialFullAdLoad() {
        loaded = true;
        onAdLoaded(fullAd, null);
        if (pendingActivity != null) show(pendingActivity);
    }

    @Override
    public void onInterstitialFullCached() {
    }

    @Override
    public void onInterstitialFullLoadFail(AdError adError) {
        onAdError(false, adError.code + " " + adError.message, null);
    }

    @Override
    public void onInterstitialFullShow() {
        onAdShow(null);
    }

    @Override
    public void onInterstitialFullClick() {
        onAdClick(null);
    }

    @Override
    public void onInterstitialFullClosed() {
        onAdClose(verified, null);
    }

    @Override
    public void onVideoComplete() {
        onVideoComplete(null);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        verified = rewardItem.rewardVerify();
        notifyRewardVerify(verified);
    }
}
