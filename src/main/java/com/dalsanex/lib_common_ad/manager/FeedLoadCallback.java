package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.manager.config.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.FeedAdCallback;

/**
 * Attaches the first feed ad of the scene into the container.
 */
class FeedLoadCallback implements AdGroupCallback {
    final AdManager manager;
    final FeedAdCallback callback;
    final Activity activity;
    final ViewGroup frame;
    final View refreshView;

    FeedLoadCallback(AdManager manager, FeedAdCallback callback, Activity activity, ViewGroup frame, View refreshView) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.frame = frame;
        this.refreshView = refreshView;
    }

    @Override
    public void onConfigLoaded(AdGroupBean adGroupBean) {
        AttachAd attachAd = adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()
                ? null : AdFactory.createAttach(adGroupBean.adGroupList.get(0));
        if (attachAd == null) {
            onError(null);
            return;
        }
        attachAd.setListener(callback);
        attachAd.attach(activity, frame);
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) callback.onError();
    }
}
