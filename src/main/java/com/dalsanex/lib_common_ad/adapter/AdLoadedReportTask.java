package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class AdLoadedReportTask extends AdReportParams {
    AdLoadedReportTask(BaseAd ad, Map<String, String> map) {
        super(ad, map);
        put("action", "102");
    }
}
