// Plain stand-in for the GDT (com.qq.e) SDK, written from the app's calls; not the real SDK.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * A splash ad: a labelled view in the container counting down 3 s; a tap or the end dismisses it.
 */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView view;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "empty pos id"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 1800_000L);
            view = new TextView(context);
            view.setText("Splash Ad " + posId);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFFE65100);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                listener.onADClicked();
                dismiss(container);
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            for (int i = 0; i < 3; i++) {
                long left = 3000 - i * 1000;
                handler.postDelayed(() -> listener.onADTick(left), i * 1000L);
            }
            handler.postDelayed(() -> dismiss(container), 3000);
        });
    }

    private void dismiss(ViewGroup container) {
        if (view == null) return;
        handler.removeCallbacksAndMessages(null);
        container.removeView(view);
        view = null;
        listener.onADDismissed();
    }
}
