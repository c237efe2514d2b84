package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

class CoinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DoubleRewardDialogActivity activity;
    final TextView textView;

    CoinUpdateListener(DoubleRewardDialogActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
