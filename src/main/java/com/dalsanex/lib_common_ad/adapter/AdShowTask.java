package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class AdShowTask extends AdReportParams {
    AdShowTask(BaseAd ad, Map<String, String> map) {
        super(ad, map);
        put("action", "103");
    }
}
