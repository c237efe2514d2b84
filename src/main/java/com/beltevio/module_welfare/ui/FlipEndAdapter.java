package com.beltevio.module_welfare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the last card has turned, the win animation starts.
 */
class FlipEndAdapter extends AnimatorListenerAdapter {
    final GuideScratchCardActivity3 activity;

    FlipEndAdapter(GuideScratchCardActivity3 owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.startWinAnimation();
    }
}
