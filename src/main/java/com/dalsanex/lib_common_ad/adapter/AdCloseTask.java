package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class AdCloseTask extends AdReportParams {
    AdCloseTask(BaseAd ad, boolean verify, Map<String, String> map) {
        super(ad, map);
        put("action", "105");
        put("verify", verify ? "1" : "0");
    }
}
