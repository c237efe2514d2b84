package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubledPageShowReport extends HashMap<String, String> {
    final DoubledRewardDialogActivity owner;

    DoubledPageShowReport(DoubledRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "show");
    }
}
