package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GroMore template feed ad, loaded and rendered by GroMoreNativeLoader.
 */
public class NativeAttachAd extends AttachAd {
    final AtomicBoolean loading = new AtomicBoolean(false);
    boolean preload;
    boolean delayed;
    int renderDelayMs;

    public NativeAttachAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void attach(Activity activity, ViewGroup container) {
        loading.set(true);
        container.post(new GroMoreNativeLoader(this, container, activity));
    }
}
