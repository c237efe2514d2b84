package com.ralrobex.lib_base.widget;

import android.view.View;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

/**
 * Hides the reward dialog's ad container when its ad fails or is disliked.
 */
class RewardAdListener implements NativeAdListener {
    final RewardDialogActivity activity;

    RewardAdListener(RewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDislike() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
