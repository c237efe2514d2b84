/*
 * Forwards the end of the first box animation to AwardBoxStepDialog0.onFirstAnimationEnd. It
 * passes the dialog's firstAnimationTarget as read at that moment, not when the listener was
 * built.
 */
package com.weltetro.module_turntable.widget;

import android.animation.Animator;

class BoxStepFirstAnimListener implements Animator.AnimatorListener {

    final AwardBoxStepDialog0 dialog;

    BoxStepFirstAnimListener(AwardBoxStepDialog0 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since Animator calls onAnimationEnd after onAnimationCancel.
        dialog.onFirstAnimationEnd(dialog.firstAnimationTarget);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
