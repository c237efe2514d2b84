package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubledDestroyReport extends HashMap<String, String> {
    final DoubledRewardDialogActivity owner;

    DoubledDestroyReport(DoubledRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "close");
    }
}
