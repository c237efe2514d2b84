/*
 * Picks which close control of AwardJinBiGetDialog21 appears from the native ad result: tvClose1
 * on success, closeButton on error. A dislike changes nothing.
 */
package com.weltetro.module_turntable.widget;

import android.view.View;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

class JinBiGetAdListener21 implements NativeAdListener {

    final AwardJinBiGetDialog21 dialog;

    JinBiGetAdListener21(AwardJinBiGetDialog21 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // tvClose1 and closeButton are both assigned in onViewCreated before the ad request
        // starts.
        dialog.tvClose1.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDislike() {
    }

    @Override
    public void onError() {
        dialog.closeButton.setVisibility(View.VISIBLE);

    }
}
