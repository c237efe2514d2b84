// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMStandInView;

/**
 * A template feed ad: render() makes a labelled view; a tap clicks it and closes it as a dislike.
 */
public class GMNativeAd {
    private final Context context;
    private final String codeId;
    private GMDislikeCallback dislikeCallback;
    private GMNativeExpressAdListener listener;
    private View expressView;

    public GMNativeAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        expressView = GMStandInView.label(context, "Ad " + codeId, v -> {
            listener.onAdClick();
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "close");
        });
        GMStandInView.HANDLER.post(() -> {
            listener.onRenderSuccess(-1, -2);
            listener.onAdShow();
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void destroy() {
    }

    public void onPause() {
    }

    public void resume() {
    }
}
