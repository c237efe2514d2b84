package com.dalsanex.module_wifi.ui;

import android.animation.ValueAnimator;

/**
 * While a test runs, delay and jitter show a waiting mark that grows from one to three dots.
 */
class TestingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ReviewWifiTestFragment fragment;

    TestingAnimationUpdater(ReviewWifiTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int dots = 1 + (int) ((float) animation.getAnimatedValue() * 3) % 3;
        String text = "···".substring(0, dots);
        fragment.delayView.setText(text);
        fragment.jitterView.setText(text);
    }
}
