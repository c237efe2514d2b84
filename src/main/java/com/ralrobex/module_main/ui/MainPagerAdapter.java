package com.ralrobex.module_main.ui;

import android.support.v4.app.Fragment;

import com.ralrobex.lib_base.base.SusPagerAdapter;

/**
 * Pages of the main screen: the tab fragments MainActivity built from their routes.
 */
class MainPagerAdapter extends SusPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity) {
        super(activity.getSupportFragmentManager(), activity.tabKeys);
        this.activity = activity;
    }

    @Override
    protected Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }
}
