package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

class DoubledCoinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DoubledRewardDialogActivity activity;
    final TextView textView;

    DoubledCoinUpdateListener(DoubledRewardDialogActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
