package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class NextClickReport extends HashMap<String, String> {
    final FreeConnectWifiDialog owner;

    NextClickReport(FreeConnectWifiDialog owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "next");
    }
}
