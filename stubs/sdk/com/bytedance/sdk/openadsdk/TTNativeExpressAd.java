// Plain stand-in for the Pangle (com.bytedance.sdk.openadsdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A template feed ad: render() makes a labelled view; a tap clicks it and closes it as a dislike.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final String codeId;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("Ad " + codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF00897B);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(240);
        view.setOnClickListener(v -> {
            listener.onAdClicked(v, 1);
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "close", false);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(view, -1, -2);
            listener.onAdShow(view, 1);
        });
    }

    public void destroy() {
    }
}
