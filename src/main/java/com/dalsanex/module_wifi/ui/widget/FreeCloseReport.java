package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class FreeCloseReport extends HashMap<String, String> {
    final FreeConnectWifiDialog owner;

    FreeCloseReport(FreeConnectWifiDialog owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "close");
    }
}
