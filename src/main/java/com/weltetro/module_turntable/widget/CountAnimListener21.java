package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;

/**
 * Counts the reward up in tv_dou.
 */
class CountAnimListener21 implements ValueAnimator.AnimatorUpdateListener {

    final AwardJinBiGetDialog21 dialog;

    CountAnimListener21(AwardJinBiGetDialog21 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.tvDou.setText("+" + animation.getAnimatedValue() + "红包");
    }
}
