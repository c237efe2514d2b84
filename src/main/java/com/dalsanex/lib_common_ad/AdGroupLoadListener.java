/*
 * Turns the result of an ad-group load into a banner request. When the group has configs, it asks
 * AdHelper to show a banner for the first config's code id, sized by the caller's width and height
 * or by the screen. An empty group or a load error only reports onLoadFailed, and only if a
 * callback was given.
 */
package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.ralrobex.lib_common.util.ScreenUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.manager.AdHelper;
import com.dalsanex.lib_common_ad.manager.loader.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;

import java.util.List;

class AdGroupLoadListener implements AdGroupCallback {
    final CommonAdProviderImpl provider;
    final Activity activity;
    final int width;
    final int height;
    final BannerAdCallback callback;

    AdGroupLoadListener(CommonAdProviderImpl provider, Activity activity, int imgWidth, int imgHeight, BannerAdCallback callback) {
        this.provider = provider;
        this.activity = activity;
        width = imgWidth;
        height = imgHeight;
        this.callback = callback;
    }

    @Override
    public void onAdGroupLoaded(AdGroupBean adGroup) {
        List<AdGroupBean.AdConfig> adConfigList = adGroup.adGroupList;
        // An empty or missing list is a failed load, as in onError.
        if (adConfigList == null || adConfigList.isEmpty()) {
            if (callback != null) callback.onLoadFailed();
            return;
        }

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int widthPx = dm.widthPixels;
        int heightPx = ScreenUtils.getScreenHeight(activity);

        // A positive size from the caller wins over the screen size, and zero or less keeps it. So
        // width 0 with height 300 gives the full screen width by 300 px.
        if (width > 0) widthPx = width;
        if (height > 0) heightPx = height;

        AdHelper.showBanner(activity, false, widthPx, heightPx, adGroup.adGroupList.get(0).codeId, "", callback);
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback != null) callback.onLoadFailed();
    }
}
