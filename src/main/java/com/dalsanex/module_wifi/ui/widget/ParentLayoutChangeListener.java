package com.dalsanex.module_wifi.ui.widget;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Keeps the vertical drift inside the parent when the parent's height changes.
 */
class ParentLayoutChangeListener implements View.OnLayoutChangeListener {
    final FloatGuideImageView view;
    final ObjectAnimator translationY;
    final int viewHeight;

    ParentLayoutChangeListener(FloatGuideImageView view, ObjectAnimator translationY, int viewHeight) {
        this.view = view;
        this.translationY = translationY;
        this.viewHeight = viewHeight;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            translationY.setFloatValues(0, bottom - top - viewHeight);
        }
    }
}
