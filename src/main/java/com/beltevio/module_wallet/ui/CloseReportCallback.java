package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * Click report of the full-progress dialog's close icon.
 */
class CloseReportCallback extends HashMap<String, String> {
    final FullProgressDialogActivity activity;

    CloseReportCallback(FullProgressDialogActivity activity) {
        super();
        this.activity = activity;
        put("event_type", "click");
        put("path", activity.getPath());
        put("rurl", activity.getIntent().getStringExtra("rurl"));
        put("slot_id", "close");
    }
}
