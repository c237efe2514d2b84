package com.beltevio.module_welfare.ui;

import android.view.View;

/**
 * Any card tap, or triggerFlip with no view, starts the flip sequence once.
 */
class FlipClickListener implements View.OnClickListener {
    final GuideScratchCardActivity3 activity;
    private boolean started;

    FlipClickListener(GuideScratchCardActivity3 owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View view) {
        if (!started) {
            started = true;
            activity.startFlipSequence();
        }
    }
}
