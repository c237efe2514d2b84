package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;

/**
 * Counts the reward up in tv_dou.
 */
class CountAnimListener22 implements ValueAnimator.AnimatorUpdateListener {

    final AwardJinBiGetDialog22 dialog;

    CountAnimListener22(AwardJinBiGetDialog22 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.tvDou.setText("+" + animation.getAnimatedValue() + "红包");
    }
}
