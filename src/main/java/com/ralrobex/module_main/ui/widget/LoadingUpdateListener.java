package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * Shows the animated value on the red envelope's progress bar.
 */
class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    LoadingUpdateListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
    }
}
