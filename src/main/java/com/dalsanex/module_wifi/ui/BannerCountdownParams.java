/*
 * Builds the same banner parameter map as the claimable variant, but with the countdown status
 * text instead.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class BannerCountdownParams extends HashMap<String, String> {
    final WifiFragment fragment;

    BannerCountdownParams(WifiFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "new_0.3_banner");
        put("action", "100");
        put("status", "倒计时");
    }
}
