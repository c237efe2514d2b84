package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Newcomer red envelope event "close_click".
 */
class RedBagCloseClickStat extends HashMap<String, String> {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    RedBagCloseClickStat(NewcomerRedEnvelopeDialogActivity2 activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close_click");
    }
}
