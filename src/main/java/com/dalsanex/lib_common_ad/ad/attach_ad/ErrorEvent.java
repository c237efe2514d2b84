package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class ErrorEvent extends AdEvent {
    ErrorEvent(AttachAd ad, String message, boolean back, Map<String, String> platformInfo) {
        super(ad.config, "106", platformInfo);
        put("msg", message);
        put("back", back ? "1" : "0");
    }
}
