// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMStandInView;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final Activity activity;
    private final String codeId;
    private View bannerView;

    public GMBannerAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        GMStandInView.HANDLER.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                callback.onAdFailedToLoad(new AdError(40006, "empty code id"));
                return;
            }
            bannerView = GMStandInView.label(activity, "Banner Ad " + codeId, null);
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
