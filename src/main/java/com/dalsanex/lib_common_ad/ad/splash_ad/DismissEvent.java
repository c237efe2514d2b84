package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class DismissEvent extends AdEvent {
    DismissEvent(SplashAdBase ad, Map<String, String> platformInfo) {
        super(ad.config, "109", platformInfo);
    }
}
