package com.ralrobex.module_main.ui;

import com.ralrobex.lib_common.router.ServiceLocator;

/**
 * Reports the page view of the tab that was switched to.
 */
class TabSwitchTask implements Runnable {
    final MainPageChangeListener listener;

    TabSwitchTask(MainPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MainActivity activity = listener.mainActivity;
        int position = activity.viewPager.getCurrentItem();
        if (ServiceLocator.getStatProvider() != null && position < activity.tabKeys.size()) {
            ServiceLocator.getStatProvider().reportPage(activity.tabKeys.get(position), activity.getPath());
        }
    }
}
