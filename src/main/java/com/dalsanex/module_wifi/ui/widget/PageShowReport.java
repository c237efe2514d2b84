package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class PageShowReport extends HashMap<String, String> {
    final DoubleRewardDialogActivity owner;

    PageShowReport(DoubleRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "show");
    }
}
