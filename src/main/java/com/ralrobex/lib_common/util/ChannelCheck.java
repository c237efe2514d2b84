package com.ralrobex.lib_common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrobex.lib_common.platform.ChannelManager;

public class ChannelCheck {
    // Store channels whose review forbids an automatic reward countdown.
    private static final String[] NO_FORCE_SIGN_CHANNELS = {"huawei", "vivo"};

    // True when the app is online over Wi-Fi or mobile data.
    public static boolean isWifiOrData() {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isNoForceSignChannel() {
        String channel = ChannelManager.getChannel();
        for (String c : NO_FORCE_SIGN_CHANNELS) {
            if (channel != null && channel.contains(c)) {
                return true;
            }
        }
        return false;
    }
}
