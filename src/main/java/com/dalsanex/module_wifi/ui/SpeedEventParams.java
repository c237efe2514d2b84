/*
 * Builds a parameter map for the speed slot that holds only the fragment's path and a fixed slot
 * id.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class SpeedEventParams extends HashMap<String, String> {
    final WifiFragment fragment;

    SpeedEventParams(WifiFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "speed");
    }
}
