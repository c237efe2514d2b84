package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class AdErrorTask extends AdReportParams {
    AdErrorTask(BaseAd ad, String message, boolean isNotify, Map<String, String> map) {
        super(ad, map);
        put("action", "106");
        put("msg", message);
    }
}
