package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Newcomer red envelope event "receive_click".
 */
class ReceiveAwardClickStat extends HashMap<String, String> {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    ReceiveAwardClickStat(NewcomerRedEnvelopeDialogActivity2 activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "receive_click");
    }
}
