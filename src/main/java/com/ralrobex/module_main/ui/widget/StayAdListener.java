package com.ralrobex.module_main.ui.widget;

import android.view.ViewGroup;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.ralrobex.module_main.R;

/**
 * The express ad in the stay dialog; a dislike clears its container.
 */
class StayAdListener implements NativeAdListener {
    final MainToStayDialogActivity activity;

    StayAdListener(MainToStayDialogActivity activity) {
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
