package com.dalsanex.lib_common_ad.adapter;

class AdLoadedParamsTask extends AdReportParams {
    AdLoadedParamsTask(BaseAd ad, String data) {
        super(ad, null);
        put("action", "110");
        put("ad_info", data);
    }
}
