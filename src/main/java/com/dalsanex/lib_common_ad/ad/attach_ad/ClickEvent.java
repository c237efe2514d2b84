package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class ClickEvent extends AdEvent {
    ClickEvent(AttachAd ad, Map<String, String> platformInfo) {
        super(ad.config, "104", platformInfo);
    }
}
