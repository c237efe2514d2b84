package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Turns the card from 180 to 360 degrees; once it is edge-on (270) the cover is hidden so the
 * face shows, and for the grand prize card the prize group shows again.
 */
class FlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GuideScratchCardActivity3 activity;
    final View cardView;
    final View flipView;
    final boolean isBigReward;

    FlipUpdateListener(GuideScratchCardActivity3 owner, View cardView, View flipView, boolean isBigReward) {
        this.activity = owner;
        this.cardView = cardView;
        this.flipView = flipView;
        this.isBigReward = isBigReward;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        cardView.setRotationY(value);
        if (value >= 270F && flipView.getVisibility() == View.VISIBLE) {
            flipView.setVisibility(View.INVISIBLE);
            if (isBigReward) {
                activity.scratchWelfareLayout.setAlpha(1f);
            }
        }
    }
}
