package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAdBase;
import com.dalsanex.lib_common_ad.manager.config.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;

/**
 * Shows the first splash ad of the scene in the container.
 */
class SplashLoadCallback implements AdGroupCallback {
    final AdManager manager;
    final boolean isShowTip;
    final SplashAdCallback callback;
    final Activity activity;
    final ViewGroup frame;

    SplashLoadCallback(AdManager manager, boolean isShowTip, SplashAdCallback callback, Activity activity, ViewGroup frame) {
        this.manager = manager;
        this.isShowTip = isShowTip;
        this.callback = callback;
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onConfigLoaded(AdGroupBean adGroupBean) {
        SplashAdBase splashAd = adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()
                ? null : AdFactory.createSplash(adGroupBean.adGroupList.get(0));
        if (splashAd == null) {
            onError(null);
            return;
        }
        splashAd.setListener(callback);
        splashAd.show(activity, frame, null);
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) callback.onError();
    }
}
