package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DestroyReport extends HashMap<String, String> {
    final DoubleRewardDialogActivity owner;

    DestroyReport(DoubleRewardDialogActivity owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "close");
    }
}
