package com.beltevio.module_welfare.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * The three matching cards (1, 3 and 5) that play the win animation after the flips.
 */
class FlipCardViews extends ArrayList<View> {
    final GuideScratchCardActivity3 activity;

    FlipCardViews(GuideScratchCardActivity3 owner) {
        this.activity = owner;
        add(owner.card01Image);
        add(owner.card03Image);
        add(owner.card05Image);
    }
}
