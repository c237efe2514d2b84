package com.ralrobex.module_main.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the screen goes off the notification is posted again, so it is current on the lock
 * screen.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final NotificationService service;

    ScreenOffReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.notificationBean != null) {
            service.showNotification(service.notificationBean);
        }
    }
}
