package com.ralrobex.module_main.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the latest tab switch task on the main thread, dropping one still pending.
 */
class TabSwitchHandler extends Handler {
    TabSwitchHandler() {
        super(Looper.getMainLooper());
    }

    void handle(TabSwitchTask task) {
        removeCallbacksAndMessages(null);
        post(task);
    }
}
