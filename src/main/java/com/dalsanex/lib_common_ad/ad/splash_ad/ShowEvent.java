package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class ShowEvent extends AdEvent {
    ShowEvent(SplashAdBase ad, Map<String, String> platformInfo) {
        super(ad.config, "103", platformInfo);
    }
}
