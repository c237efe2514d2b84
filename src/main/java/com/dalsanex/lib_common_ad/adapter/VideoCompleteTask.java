package com.dalsanex.lib_common_ad.adapter;

import java.util.Map;

class VideoCompleteTask extends AdReportParams {
    VideoCompleteTask(BaseAd ad, Map<String, String> map) {
        super(ad, map);
        put("action", "107");
    }
}
