package com.dalsanex.lib_common_ad.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.AppConfig.AdPlatform.AdSlot;
import com.ralrobex.lib_common.router.ServiceLocator;

/**
 * GroMore reward video. A show asked for before the load completes plays once it has loaded.
 */
public class GroMoreRewardAd extends BaseAd implements GMRewardedAdLoadCallback, GMRewardedAdListener {
    GMRewardAd rewardAd;
    boolean loaded;
    boolean verified;
    Activity pendingActivity;

    public GroMoreRewardAd(AdGroupBean.AdConfig config) {
        super(config, AdSlot.SLOT_VIDEO);
    }

    @Override
    public void load(Activity activity) {
        onAdRequest(null);
        rewardAd = new GMRewardAd(activity, config.codeId);
        rewardAd.loadAd(new GMAdSlotRewardVideo.Builder().setUserID(ServiceLocator.getUserService().getUid()).build(), this);
    }

    @Override
    public void show(Activity activity) {
        if (!loaded) {
            pendingActivity = activity;
            return;
        }
        rewardAd.setRewardAdListener(this);
        rewardAd.showRewardAd(activity);
    }

    @Override
    public void onRewardVideoAdLoad() {
        loaded = true;
        onAdLoaded(rewardAd, null);
        if (pendingActivity != null) show(pendingActivity);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        onAdError(false, adError.code + " " + adError.message, null);
    }

    @Override
    public void onRewardedAdShow() {
        onAdShow(null);
    }

    @Override
    public void onRewardClick() {
        onAdClick(null);
    }

    @Override
    public void onRewardedAdClosed() {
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
