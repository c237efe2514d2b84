package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.qq.e.ads.splash.SplashAD;

/**
 * GDT splash ad, fetched and shown in the container.
 */
public class SplashAdOwner extends SplashAdBase {

    public SplashAdOwner(AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void show(Activity activity, ViewGroup container, View clickView) {
        request(false, null);
        new SplashAD(activity, config.codeId, new SplashAdListener(this), 3000).fetchAndShowIn(container);
    }
}
