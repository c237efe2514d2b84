package com.ralrobex.module_main.ui;

import android.support.v4.view.ViewPager;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;

/**
 * Keeps the tab bar in step with the pager. On each page change it passes a TabSwitchTask to the
 * handler and counts the switch. It loads a full-screen ad when the config fires "1" and the count
 * hits a multiple of times.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mainActivity.tabLayout.setCurrentTab(position);
        mainActivity.tabSwitchHandler.handle(new TabSwitchTask(this));
        mainActivity.tabSwitchCount++;
        // With times = 3, the ad loads on switches 3, 6, 9 and so on; any missing config part
        // skips it.
        if (mainActivity.mainConfig != null
                && mainActivity.mainConfig.switch_home_alert != null
                && "1".equals(mainActivity.mainConfig.switch_home_alert.fire)
                && mainActivity.tabSwitchCount % mainActivity.mainConfig.switch_home_alert.times == 0) {
            ServiceLocator.getCommonAdProvider().loadFullAd(mainActivity.mainConfig.switch_home_alert.sceneId, mainActivity, new TabSwitchAdListener(this));
        }
        LogUtils.print(" MainActivity Tab栏切换 ==== " + position + "  " + mainActivity.tabSwitchCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
