/*
 * Receives the slot's ad config for showAd when no cached ad was ready, and turns it into a played
 * sequence or a final result for the caller.
 */
package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;

import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.adapter.BaseAd;
import com.dalsanex.lib_common_ad.manager.config.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.AdCallback;

import java.util.List;

/**
 * Name: ConfigLoadCallback
 * Description: 请求接口回调
 */
class ConfigLoadCallback implements AdGroupCallback {

    final AdManager manager;
    final Activity activity;
    final AdCallback callback;
    final String slot;

    ConfigLoadCallback(AdManager manager, Activity activity, AdCallback callback, String slot) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public void onConfigLoaded(AdGroupBean adGroupBean) {
        List<AdGroupBean.AdConfig> configs = adGroupBean.adGroupList;
        //如果为空，代表广告为空，调起发奖
        if (configs == null || configs.isEmpty()) {
            // The caller gets verify true then success and never onLoaded; no ad is created or
            // reported.
            LogUtils.print("广告配置为空");
            callback.onRewardVerify(true);
            callback.onSuccess();
            return;
        }
        List<BaseAd> baseAds = manager.createAds(adGroupBean, activity, callback);
        // Playback starts right after createAds, without waiting for any ad to finish loading.
        manager.playAds(slot, adGroupBean.completeType, baseAds, activity, callback);
    }

    @Override
    public void onError(Throwable error) {
        LogUtils.print("广告配置获取失败");
        // A failed fetch yields only onError, with no reward verification.
        callback.onError();
    }
}
