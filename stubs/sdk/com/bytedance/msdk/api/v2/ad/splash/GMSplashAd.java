// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMStandInView;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * A splash ad: showAd puts a labelled view into the container; a tap or a short time dismisses it.
 */
public class GMSplashAd {
    private final Context context;
    private final String codeId;
    private GMSplashAdListener listener;
    private View view;

    public GMSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo info, GMSplashAdLoadCallback callback) {
        GMStandInView.HANDLER.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                callback.onSplashAdLoadFail(new AdError(40006, "empty code id"));
            } else {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        view = GMStandInView.label(context, "Splash Ad " + codeId, v -> {
            listener.onAdClicked();
            dismiss(container);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        GMStandInView.HANDLER.postDelayed(() -> dismiss(container), GMStandInView.CLOSE_DELAY_MS);
    }

    private void dismiss(ViewGroup container) {
        if (view == null) return;
        container.removeView(view);
        view = null;
        listener.onAdDismiss();
    }

    public void destroy() {
    }
}
