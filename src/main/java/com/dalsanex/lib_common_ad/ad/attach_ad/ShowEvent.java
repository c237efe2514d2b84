package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class ShowEvent extends AdEvent {
    ShowEvent(AttachAd ad, Map<String, String> platformInfo) {
        super(ad.config, "103", platformInfo);
    }
}
