// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The plain labelled views the stand-in ads show, and the main-thread handler their callbacks run on.
 */
public final class GMStandInView {
    public static final long CLOSE_DELAY_MS = 2000;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static TextView label(Context context, String text, View.OnClickListener onTap) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F51B5);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(240);
        view.setOnClickListener(onTap);
        return view;
    }

    /**
     * A full-screen page: shown at once, closed by a tap (after a click) or after CLOSE_DELAY_MS.
     */
    public static void showFullScreen(Activity activity, String text, Runnable shown, Runnable clicked, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label(activity, text, v -> {
            clicked.run();
            dialog.dismiss();
        }));
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
        HANDLER.postDelayed(dialog::dismiss, CLOSE_DELAY_MS);
    }
}
