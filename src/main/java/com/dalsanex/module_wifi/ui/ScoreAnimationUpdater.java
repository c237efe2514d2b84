package com.dalsanex.module_wifi.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

class ScoreAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final WifiEnhanceActivity activity;
    final TextView scoreView;

    ScoreAnimationUpdater(WifiEnhanceActivity activity, TextView scoreView) {
        this.activity = activity;
        this.scoreView = scoreView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        scoreView.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
