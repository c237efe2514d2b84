package com.beltevio.module_wallet.ui;

import android.view.ViewGroup;

import com.beltevio.module_wallet.R;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;

/**
 * The ad in the full-progress dialog; a dislike clears its container.
 */
class AdLoadCallback implements NativeAdListener {
    final FullProgressDialogActivity activity;

    AdLoadCallback(FullProgressDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDislike() {
        ((ViewGroup) activity.findViewById(R.id.ll_ad)).removeAllViews();
    }

    @Override
    public void onError() {
    }
}
