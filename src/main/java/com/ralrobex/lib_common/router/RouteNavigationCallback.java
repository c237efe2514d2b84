package com.ralrobex.lib_common.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.ralrobex.lib_common.util.LogUtils;

/**
 * Logs what became of a route opened for a result.
 */
class RouteNavigationCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        LogUtils.print("route lost: " + postcard.getPath());
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        LogUtils.print("route interrupted: " + postcard.getPath());
    }
}
