package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

/**
 * The full-screen ad shown on closing the red envelope; the popup is already gone, so no result
 * is needed.
 */
class RedBagCloseAdListener implements RewardAdCallback {
    RedBagCloseAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
    }
}
