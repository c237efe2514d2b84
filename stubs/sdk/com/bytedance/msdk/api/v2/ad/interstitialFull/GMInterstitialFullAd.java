// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMStandInView;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen ad shown as a plain full-screen page; closing it verifies the reward.
 */
public class GMInterstitialFullAd {
    private final String codeId;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Context context, String codeId) {
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        GMStandInView.HANDLER.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                callback.onInterstitialFullLoadFail(new AdError(40006, "empty code id"));
                return;
            }
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public List<String> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        GMStandInView.showFullScreen(activity, "Full-screen Ad " + codeId, listener::onInterstitialFullShow,
                listener::onInterstitialFullClick, () -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(() -> true);
                    listener.onInterstitialFullClosed();
                });
    }
}
