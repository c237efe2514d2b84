package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;

class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBuoyRewardDialogActivity activity;

    LoadingUpdateListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
    }
}
