/*
 * Scrolls the target view horizontally from a ValueAnimator, to value × scrollDistance on each
 * frame; for example, 0.5 × 600 = 300 px. On the first frame above zero it clears the fragment's
 * canAnimate flag and calls initPara with 2 when direction is 1, otherwise with 1.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

class FlipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final View target;
    final int scrollDistance;
    final int direction;
    final WelfareFragment fragment;

    private AtomicBoolean started;

    FlipAnimatorListener(WelfareFragment owner, View target, int scrollDistance, int direction) {
        this.fragment = owner;
        this.target = target;
        this.scrollDistance = scrollDistance;
        this.direction = direction;
        started = new AtomicBoolean(false);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();

        target.scrollTo((int) (value * scrollDistance), 0);

        // compareAndSet lets this block run at most once per listener instance, although updates
        // keep arriving until the animation ends.
        if (value > 0 && started.compareAndSet(false, true)) {
            fragment.canAnimate = false;
            fragment.initPara(direction == 1 ? 2 : 1);
        }
    }
}
