package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class CloseClickReport extends HashMap<String, String> {
    final CountdownTipsDialog owner;

    CloseClickReport(CountdownTipsDialog owner, boolean canSpeed) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "close");
        put("can_speed", String.valueOf(canSpeed));
    }
}
