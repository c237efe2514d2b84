/*
 * When the reward animation ends, writes the final coin amount into NewcomerRewardActivity3's coin
 * text and marks its count as finished.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NewcomerRewardAnimatorListener extends AnimatorListenerAdapter {
    final NewcomerRewardActivity3 activity;

    NewcomerRewardAnimatorListener(NewcomerRewardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The final value replaces whatever the animation last displayed, so the text ends exactly
        // on the coin amount.
        activity.coinText.setText(String.valueOf(activity.coin));
        activity.setCountFinished(true);
    }
}
