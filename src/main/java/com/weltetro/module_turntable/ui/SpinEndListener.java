package com.weltetro.module_turntable.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the drawn result once the wheel stops.
 */
class SpinEndListener extends AnimatorListenerAdapter {
    final TurntableFragment fragment;

    SpinEndListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.onSpinEnd();
    }
}
