package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.dalsanex.lib_common_ad.adapter.AdEvent;

import java.util.Map;

class DislikeEvent extends AdEvent {
    DislikeEvent(AttachAd ad, Map<String, String> platformInfo) {
        super(ad.config, "108", platformInfo);
    }
}
