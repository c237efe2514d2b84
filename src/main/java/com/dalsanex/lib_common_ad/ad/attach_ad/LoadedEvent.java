package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class LoadedEvent extends AdEvent {
    LoadedEvent(AttachAd ad, Map<String, String> platformInfo) {
        super(ad.config, "102", platformInfo);
    }
}
