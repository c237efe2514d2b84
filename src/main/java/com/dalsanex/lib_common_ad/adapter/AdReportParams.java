package com.dalsanex.lib_common_ad.adapter;

import com.ralrobex.lib_common.router.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

/**
 * Report payload built from the ad's config. Extras are added last, so they override any default
 * key, including action. Run on the executor, it sends itself to the report service.
 */
class AdReportParams extends HashMap<String, String> implements Runnable {
    final BaseAd ad;
    final Map extras;

    AdReportParams(BaseAd baseAd, Map map) {
        ad = baseAd;
        extras = map;
        put("scene_id", ad.config.adSlot);
        put("ad_pf", ad.config.platform);
        put("ad_id", ad.config.codeId);
        put("ad_type", ad.type);
        put("ad_model", ad.config.adModel);
        put("ad_order", ad.config.sortOrder);
        put("touch_mistake", ad.config.isTouch);
        put("video_id", ad.getSessionId());
        put("action", "101");
        if (extras != null) {
            putAll(extras);
        }
    }

    @Override
    public void run() {
        ServiceLocator.getReportService().report(this);
    }
}
