package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * The reward video of the red envelope: once it is watched the award is requested; a failed
 * video resets the popup for another try.
 */
class RedBagVideoAdListener implements RewardAdCallback {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    RedBagVideoAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.resetView();
    }

    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    @Override
    public void onSuccess() {
        activity.presenter.getAward();
    }
}
