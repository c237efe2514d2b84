package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class CloseReport extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity owner;

    CloseReport(FloatBuoyRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "close");
    }
}
