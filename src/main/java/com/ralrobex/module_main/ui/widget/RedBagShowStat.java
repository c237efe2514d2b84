package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Newcomer red envelope event "show".
 */
class RedBagShowStat extends HashMap<String, String> {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    RedBagShowStat(NewcomerRedEnvelopeDialogActivity2 activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "show");
    }
}
