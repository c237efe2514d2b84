package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * Shows the splash ad once the mediation config has loaded.
 */
class ConfigLoadCallback implements GMSettingConfigCallback {
    final GroMoreSplashAd splashAd;
    final Activity activity;
    final ViewGroup container;
    final View clickView;

    ConfigLoadCallback(GroMoreSplashAd splashAd, Activity activity, ViewGroup container, View clickView) {
        this.splashAd = splashAd;
        this.activity = activity;
        this.container = container;
        this.clickView = clickView;
    }

    @Override
    public void configLoad() {
        splashAd.show(activity, container, clickView);
    }
}
