package com.dalsanex.lib_common_ad.ad.splash_ad;

import java.util.HashMap;

/**
 * Platform info of a loaded GroMore splash ad: the size it was requested at.
 */
class GroMoreSplashLoadedEvent extends HashMap<String, String> {
    final GroMoreSplashAd splashAd;

    GroMoreSplashLoadedEvent(GroMoreSplashAd splashAd) {
        this.splashAd = splashAd;
        put("width", String.valueOf(splashAd.width));
        put("height", String.valueOf(splashAd.height));
    }
}
