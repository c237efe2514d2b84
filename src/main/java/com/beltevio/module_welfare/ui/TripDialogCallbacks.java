package com.beltevio.module_welfare.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.beltevio.module_welfare.ui.widget.ScratchCardTripDialog;

/**
 * Opens the guide scratch once the tip dialog is dismissed (not when the page goes away).
 */
class TripDialogCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    final WelfareFragment fragment;

    TripDialogCallbacks(WelfareFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof ScratchCardTripDialog && f.isRemoving()) {
            fragment.openPendingGuide();
        }
    }
}
