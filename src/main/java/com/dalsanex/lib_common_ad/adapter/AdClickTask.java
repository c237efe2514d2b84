package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class AdClickTask extends AdReportParams {
    AdClickTask(BaseAd ad, Map<String, String> map) {
        super(ad, map);
        put("action", "104");
    }
}
