package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the activity's animator reference once the loading animation is over.
 */
class LoadingEndListener extends AnimatorListenerAdapter {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    LoadingEndListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.loadingAnimator == animation) {
            activity.loadingAnimator = null;
        }
    }
}
