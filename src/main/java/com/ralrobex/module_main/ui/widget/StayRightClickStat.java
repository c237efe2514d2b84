package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Stay dialog event "right_click".
 */
class StayRightClickStat extends HashMap<String, String> {
    final MainToStayDialogActivity activity;

    StayRightClickStat(MainToStayDialogActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "right_click");
    }
}
