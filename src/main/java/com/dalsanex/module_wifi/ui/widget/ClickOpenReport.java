package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class ClickOpenReport extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity owner;

    ClickOpenReport(FloatBuoyRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "open");
    }
}
