package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class ShowReport extends HashMap<String, String> {
    final CountdownTipsDialog owner;

    ShowReport(CountdownTipsDialog owner, boolean canSpeed) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "show");
        put("can_speed", String.valueOf(canSpeed));
    }
}
