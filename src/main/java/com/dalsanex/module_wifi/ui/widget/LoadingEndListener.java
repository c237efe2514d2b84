package com.dalsanex.module_wifi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralrobex.lib_common.util.LogUtils;

class LoadingEndListener extends AnimatorListenerAdapter {
    final FloatBuoyRewardDialogActivity activity;
    private boolean canceled;

    LoadingEndListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reaching the end uncancelled means the video has not answered yet; the bar waits at 90.
        if (!canceled) {
            LogUtils.print("float buoy loading waits for the video");
        }
    }
}
