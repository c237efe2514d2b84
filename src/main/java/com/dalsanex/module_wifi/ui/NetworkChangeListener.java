package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_common.util.NetworkMonitor;

class NetworkChangeListener implements NetworkMonitor.NetworkListener {
    final ReviewWifiTestFragment fragment;

    NetworkChangeListener(ReviewWifiTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(boolean isWifi) {
        if (fragment.getView() != null) {
            fragment.updateNoWifiLayout(isWifi);
        }
    }
}
