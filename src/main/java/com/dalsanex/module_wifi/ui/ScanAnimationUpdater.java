package com.dalsanex.module_wifi.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.dalsanex.module_wifi.R;

/**
 * Items before the scan position stop spinning and show the checked icon.
 */
class ScanAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final WifiEnhanceActivity activity;
    final ObjectAnimator[] animators;
    final ImageView[] items;

    ScanAnimationUpdater(WifiEnhanceActivity activity, ObjectAnimator[] animators, ImageView[] items) {
        this.activity = activity;
        this.animators = animators;
        this.items = items;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int position = (int) animation.getAnimatedValue();
        for (int i = 0; i < position && i < items.length; i++) {
            stop(i);
        }
        if (animation.getAnimatedFraction() >= 1f) {
            for (int i = 0; i < items.length; i++) {
                stop(i);
            }
        }
    }

    private void stop(int i) {
        if (animators[i].isRunning()) {
            animators[i].cancel();
            items[i].setRotation(0);
            items[i].setImageResource(R.drawable.module_wifi_ic_item_checked);
        }
    }
}
