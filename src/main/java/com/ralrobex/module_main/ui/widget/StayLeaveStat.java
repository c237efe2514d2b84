package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Stay dialog event "leave".
 */
class StayLeaveStat extends HashMap<String, String> {
    final MainToStayDialogActivity activity;

    StayLeaveStat(MainToStayDialogActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "leave");
    }
}
