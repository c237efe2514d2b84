package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.view.View;

/**
 * Destroys the feed ad once its container leaves the window.
 */
class AttachStateListener implements View.OnAttachStateChangeListener {
    final GroMoreNativeLoader loader;

    AttachStateListener(GroMoreNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        if (loader.nativeAd != null) {
            loader.nativeAd.destroy();
            loader.nativeAd = null;
        }
    }
}
