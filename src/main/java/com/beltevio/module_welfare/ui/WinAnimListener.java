package com.beltevio.module_welfare.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * After the cards' win animation, plays the win frames once and then shows the reward.
 */
class WinAnimListener implements Animation.AnimationListener {
    private static final int FRAME_MS = 40;
    final Activity activity;
    final int[] frameIds;
    final Runnable showReward;
    final ImageView winAnimView;
    private boolean ended;

    WinAnimListener(GuideScratchCardActivity2 owner, ImageView winAnimView) {
        this(owner, owner.winFrameIds, owner::showRewardDialog, winAnimView);
    }

    WinAnimListener(Activity activity, int[] frameIds, Runnable showReward, ImageView winAnimView) {
        this.activity = activity;
        this.frameIds = frameIds;
        this.showReward = showReward;
        this.winAnimView = winAnimView;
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
        for (int id : frameIds) {
            frames.addFrame(activity.getResources().getDrawable(id), FRAME_MS);
        }
        frames.setOneShot(true);
        winAnimView.setImageDrawable(frames);
        winAnimView.setVisibility(View.VISIBLE);
        frames.start();
        winAnimView.postDelayed(() -> {
            winAnimView.setVisibility(View.GONE);
            showReward.run();
        }, frameIds.length * FRAME_MS);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
