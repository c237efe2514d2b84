package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the activity's animator reference once the loading animation is over.
 */
class LoadingAnimatorListener extends AnimatorListenerAdapter {
    final HotRestartSplashActivity activity;

    LoadingAnimatorListener(HotRestartSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.loadingAnimator == animation) {
            activity.loadingAnimator = null;
        }
    }
}
