package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

/**
 * Puts the rendered GroMore feed ad into the container and reports its events.
 */
class NativeAdEventListener implements GMNativeExpressAdListener {
    final GroMoreNativeLoader loader;

    NativeAdEventListener(GroMoreNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClick() {
        loader.owner.click(null);
    }

    @Override
    public void onAdShow() {
        loader.owner.show(null);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loader.owner.error(true, msg + " " + code, null);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        if (loader.nativeAd == null) return;
        loader.container.removeAllViews();
        loader.container.addView(loader.nativeAd.getExpressView());
    }
}
