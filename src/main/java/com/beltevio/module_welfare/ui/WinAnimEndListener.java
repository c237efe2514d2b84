package com.beltevio.module_welfare.ui;

import android.widget.ImageView;

/**
 * After the flipped cards' win animation, plays the win frames once and then shows the reward.
 */
class WinAnimEndListener extends WinAnimListener {

    WinAnimEndListener(GuideScratchCardActivity3 owner, ImageView winAnimView) {
        super(owner, owner.winFrameIds, owner::showRewardDialog, winAnimView);
    }
}
