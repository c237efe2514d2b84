package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubleClickReport extends HashMap<String, String> {
    final DoubleRewardDialogActivity owner;

    DoubleClickReport(DoubleRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "double");
    }
}
