// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMStandInView;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String codeId;

    public GMUnifiedNativeAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        GMStandInView.HANDLER.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                callback.onAdLoadedFail(new AdError(40006, "empty code id"));
            } else {
                callback.onAdLoaded(Collections.singletonList(new GMNativeAd(context, codeId)));
            }
        });
    }
}
