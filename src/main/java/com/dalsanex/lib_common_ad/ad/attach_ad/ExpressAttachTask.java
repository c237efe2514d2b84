package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrobex.lib_common.util.DensityUtil;

/**
 * Requests a Pangle template feed ad at the container's width (in dp).
 */
class ExpressAttachTask implements Runnable {
    final ExpressAttachAd attachAd;
    final ViewGroup container;
    final Activity activity;

    ExpressAttachTask(ExpressAttachAd attachAd, ViewGroup container, Activity activity) {
        this.attachAd = attachAd;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void run() {
        attachAd.request(null);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(attachAd.config.codeId)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(activity, container.getWidth()), 0)
                .setAdCount(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new ExpressLoader(this));
    }
}
