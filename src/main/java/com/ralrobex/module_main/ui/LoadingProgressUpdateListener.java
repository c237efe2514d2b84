package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

/**
 * Shows the animated value as the progress bar's value and percent text.
 */
class LoadingProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HotRestartSplashActivity activity;

    LoadingProgressUpdateListener(HotRestartSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
        activity.progressText.setText(activity.getString(R.string.module_main_splash_loading, progress + "%"));
    }
}
