package com.ralrobex.module_main.ui.widget;

import android.view.ViewGroup;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.ralrobex.module_main.R;

/**
 * The native ad in the red envelope; a dislike clears its container.
 */
class RedBagAdListener implements NativeAdListener {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    RedBagAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDislike() {
        ((ViewGroup) activity.findViewById(R.id.fl_ad)).removeAllViews();
    }

    @Override
    public void onError() {
    }
}
