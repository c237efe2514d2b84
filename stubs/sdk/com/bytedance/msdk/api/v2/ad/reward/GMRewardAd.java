// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMStandInView;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * A reward video shown as a plain full-screen page; closing it completes the video and verifies the reward.
 */
public class GMRewardAd {
    private final String codeId;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        GMStandInView.HANDLER.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                callback.onRewardVideoLoadFail(new AdError(40006, "empty code id"));
                return;
            }
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        GMStandInView.showFullScreen(activity, "Reward Video Ad " + codeId, listener::onRewardedAdShow,
                listener::onRewardClick, () -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(() -> true);
                    listener.onRewardedAdClosed();
                });
    }
}
