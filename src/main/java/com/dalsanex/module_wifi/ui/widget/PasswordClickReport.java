package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class PasswordClickReport extends HashMap<String, String> {
    final FreeConnectWifiDialog owner;

    PasswordClickReport(FreeConnectWifiDialog owner) {
        super();
        this.owner = owner;
        put("path", owner.getPath());
        put("slot_id", "password");
    }
}
