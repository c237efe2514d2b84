package com.ralrobex.lib_common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkListener> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;

    public interface NetworkListener {
        void onNetworkChanged(boolean isWifi);
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    // Adds the listener, which hears every later connectivity change, and returns whether Wi-Fi is active now.
    public synchronized boolean registerListener(Context context, NetworkListener listener) {
        final Context app = context.getApplicationContext();
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    boolean wifi = WifiUtils.isActiveNetworkWifi(app);
                    for (NetworkListener l : new ArrayList<>(listeners)) {
                        l.onNetworkChanged(wifi);
                    }
                }
            };
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return WifiUtils.isActiveNetworkWifi(app);
    }

    public synchronized void unregisterListener(NetworkListener listener) {
        listeners.remove(listener);
    }
}
