package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Stay dialog event "left_click".
 */
class StayLeftClickStat extends HashMap<String, String> {
    final MainToStayDialogActivity activity;

    StayLeftClickStat(MainToStayDialogActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "left_click");
    }
}
