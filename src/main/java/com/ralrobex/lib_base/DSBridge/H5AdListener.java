package com.ralrobex.lib_base.DSBridge;

import android.view.View;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

/**
 * Tells the page how its ad went ("onAdResult": success, error or dislike); a failed or disliked ad
 * hides the ad container.
 */
class H5AdListener implements NativeAdListener {
    final H5JsApi api;

    H5AdListener(H5JsApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess() {
        api.webView.callHandler("onAdResult", new String[]{"success"});
    }

    @Override
    public void onError() {
        api.adLayout.setVisibility(View.GONE);
        api.webView.callHandler("onAdResult", new String[]{"error"});
    }

    @Override
    public void onDislike() {
        api.adLayout.removeAllViews();
        api.adLayout.setVisibility(View.GONE);
        api.webView.callHandler("onAdResult", new String[]{"dislike"});
    }
}
