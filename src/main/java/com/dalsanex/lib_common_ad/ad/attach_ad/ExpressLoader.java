package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Takes the loaded express ad, wires its listeners and renders it.
 */
class ExpressLoader implements TTAdNative.NativeExpressAdListener {
    final ExpressAttachTask holder;

    ExpressLoader(ExpressAttachTask holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        holder.attachAd.error(false, code + " " + message, null);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            holder.attachAd.error(false, "拉取到的广告为空", null);
            return;
        }
        TTNativeExpressAd expressAd = ads.get(0);
        holder.attachAd.expressAd = expressAd;
        holder.attachAd.loaded(null);
        expressAd.setExpressInteractionListener(new ExpressInteractionListener(this));
        expressAd.setDislikeCallback(holder.activity, new ExpressDislikeListener(this));
        expressAd.render();
    }
}
