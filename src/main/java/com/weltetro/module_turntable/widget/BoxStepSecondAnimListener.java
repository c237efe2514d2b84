/*
 * Forwards the end of the second box animation to AwardBoxStepDialog0.onSecondAnimationEnd. It
 * passes secondAnimationTarget as the dialog holds it when the animation ends.
 */
package com.weltetro.module_turntable.widget;

import android.animation.Animator;

class BoxStepSecondAnimListener implements Animator.AnimatorListener {

    final AwardBoxStepDialog0 dialog;

    BoxStepSecondAnimListener(AwardBoxStepDialog0 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reached after a cancel as well, because Animator follows onAnimationCancel with
        // onAnimationEnd.
        dialog.onSecondAnimationEnd(dialog.secondAnimationTarget);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
