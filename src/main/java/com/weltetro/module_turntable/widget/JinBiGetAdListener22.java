/*
 * Chooses the visible close control of AwardJinBiGetDialog22 from the native ad outcome: tvClose1
 * after a load, closeButton after an error. A dislike is ignored.
 */
package com.weltetro.module_turntable.widget;

import android.view.View;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

class JinBiGetAdListener22 implements NativeAdListener {

    final AwardJinBiGetDialog22 dialog;

    JinBiGetAdListener22(AwardJinBiGetDialog22 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.tvClose1.setVisibility(View.VISIBLE);


    }

    @Override
    public void onDislike() {
    }

    @Override
    public void onError() {
        // closeButton is assigned before loadNativeAd is called, so it exists even if this runs at
        // once.
        dialog.closeButton.setVisibility(View.VISIBLE);
    }
}
