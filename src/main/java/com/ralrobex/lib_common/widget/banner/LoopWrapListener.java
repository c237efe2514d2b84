package com.ralrobex.lib_common.widget.banner;

import android.support.v4.view.ViewPager;

/**
 * In loop mode, once a copy page settles, jumps without animation to the page it copies.
 */
class LoopWrapListener extends ViewPager.SimpleOnPageChangeListener {
    final Banner banner;

    LoopWrapListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE || !banner.loop || banner.itemCount == 0) return;
        int current = banner.viewPager.getCurrentItem();
        if (current == 0) {
            banner.viewPager.setCurrentItem(banner.itemCount, false);
        } else if (current == banner.itemCount + 1) {
            banner.viewPager.setCurrentItem(1, false);
        }
    }
}
