/*
 * Keeps a Banner's page indicator in step with its ViewPager by turning pager positions into item
 * indices. When banner.indicatorFollowScroll is set, onPageScrolled moves the indicator during a
 * drag, using the scroll fraction and a direction. Otherwise onPageSelected moves it once a page
 * is chosen.
 */
package com.ralrobex.lib_common.widget.banner;

import android.support.v4.view.ViewPager;

class LoopPageListener implements ViewPager.OnPageChangeListener {
    private int lastOffsetPixels;
    final Banner banner;

    LoopPageListener(Banner banner) {
        this.banner = banner;
        // -1 / 10 is 0 in Java integer division, so the first callback compares against bucket 0.
        lastOffsetPixels = -1;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (banner.indicatorFollowScroll) {
            boolean forward;
            // Offsets are compared in 10-pixel buckets. From 43 to 47 both give 4, so the
            // direction falls back to banner.scrollForward; from 47 to 38 gives 4 then 3, so
            // forward is false.
            if (lastOffsetPixels / 10 > positionOffsetPixels / 10) {
                forward = false;
            } else if (lastOffsetPixels / 10 < positionOffsetPixels / 10) {
                forward = true;
            } else {
                forward = banner.scrollForward;
            }
            if (banner.itemCount > 0 && !banner.loop) {
                banner.updateIndicator(positionOffset, position % banner.itemCount, forward);
            } else if (banner.itemCount > 0 && banner.loop) {
                // pages 0 and itemCount + 1 are the wrap-around copies
                int index = position == 0 ? banner.itemCount - 1 : position == banner.itemCount + 1 ? 0 : position - 1;
                // With itemCount 3, pages 0 to 4 map to items 2, 0, 1, 2, 0.
                banner.updateIndicator(positionOffset, index, forward);
            }
            lastOffsetPixels = positionOffsetPixels;
        }
    }

    @Override
    public void onPageSelected(int position) {
        int i = 0;
        if (!banner.indicatorFollowScroll) {
            if (banner.itemCount > 0 && !banner.loop) {
                banner.updateIndicator(0.0f, position % banner.itemCount, false);
            } else if (banner.itemCount > 0 && banner.loop) {
                // With itemCount 3, position 0 gives 2, positions 1 to 3 give 0 to 2, and position
                // 4 keeps the starting 0.
                if (position == 0) {
                    i = banner.itemCount - 1;
                } else if (position != banner.itemCount + 1) {
                    i = position - 1;
                }
                banner.updateIndicator(0.0f, i, false);
            }
        }
    }
}
