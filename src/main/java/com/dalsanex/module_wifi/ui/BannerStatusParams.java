/*
 * Builds banner parameters with no action key, picking the status from the banner view's tag,
 * which must be a non-null Boolean: true gives the claimable text, false the countdown text.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class BannerStatusParams extends HashMap<String, String> {
    final WifiFragment fragment;

    BannerStatusParams(WifiFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "new_0.3_banner");
        put("status", (((boolean) fragment.bannerView.getTag()) ? "可领取" : "倒计时"));
    }
}
