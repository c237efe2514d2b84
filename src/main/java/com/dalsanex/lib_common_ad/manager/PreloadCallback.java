package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.manager.config.AdGroupCallback;

/**
 * Loads a scene's ads ahead and keeps them, with the scene's completeType, until showAd plays them.
 */
class PreloadCallback implements AdGroupCallback {
    final AdManager manager;
    final String slot;
    final Activity activity;

    PreloadCallback(AdManager manager, String slot, Activity activity) {
        this.manager = manager;
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(AdGroupBean adGroupBean) {
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) return;
        manager.typeByKey.put(slot, adGroupBean.completeType);
        manager.adsByKey.put(slot, manager.createAds(adGroupBean, activity, null));
    }

    @Override
    public void onError(Throwable error) {
    }
}
