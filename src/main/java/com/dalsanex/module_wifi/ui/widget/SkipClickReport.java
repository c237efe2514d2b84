package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class SkipClickReport extends HashMap<String, String> {
    final CountdownTipsDialog owner;

    SkipClickReport(CountdownTipsDialog owner, boolean canSpeed) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "i_know");
        put("can_speed", String.valueOf(canSpeed));
    }
}
