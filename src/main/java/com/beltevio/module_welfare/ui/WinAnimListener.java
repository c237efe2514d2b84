package com.beltevio.module_welfare.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * After the cards' win animation, plays the win frames once and then shows the reward.
 */
class WinAnimListener implements Animation.AnimationListener {
    private static final int FRAME_MS = 40;
    final GuideScratchCardActivity2 activity;
    final ImageView animaView;
    private boolean ended;

    WinAnimListener(GuideScratchCardActivity2 owner, ImageView animaView) {
        this.activity = owner;
        this.animaView = animaView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (ended) {
            return;
        }
        ended = true;
        AnimationDrawable frames = new AnimationDrawable();
        for (int id : activity.cardImageIds) {
            frames.addFrame(activity.getResources().getDrawable(id), FRAME_MS);
        }
        frames.setOneShot(true);
        animaView.setImageDrawable(frames);
        animaView.setVisibility(View.VISIBLE);
        frames.start();
        animaView.postDelayed(() -> {
            animaView.setVisibility(View.GONE);
            activity.showRewardDialog();
        }, activity.cardImageIds.length * FRAME_MS);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
