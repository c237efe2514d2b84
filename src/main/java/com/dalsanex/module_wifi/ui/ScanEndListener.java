package com.dalsanex.module_wifi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScanEndListener extends AnimatorListenerAdapter {
    final WifiEnhanceActivity activity;
    final int scorePercent;

    ScanEndListener(WifiEnhanceActivity activity, int scorePercent) {
        this.activity = activity;
        this.scorePercent = scorePercent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        activity.score = scorePercent;
        activity.openNextPage();
    }
}
