package com.dalsanex.lib_common_ad.manager;

import com.provider.lib_provider.common_ad.callback.AdCallback;

/**
 * Callback of ads while they load: only onLoaded reaches the caller; the results come through
 * PlaySequenceCallback once an ad is played.
 */
class AdLoadCallback implements AdCallback {
    final AdManager manager;
    final AdCallback callback;

    AdLoadCallback(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        if (callback != null) callback.onLoaded();
    }
}
