package com.dalsanex.lib_common_ad.adapter;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Report of a splash or attached ad's event, with the same keys as the adapters' reports.
 */
public class AdEvent extends HashMap<String, String> {

    public AdEvent(AdGroupBean.AdConfig config, String action, Map<String, String> platformInfo) {
        put("scene_id", config.adSlot);
        put("ad_pf", config.platform);
        put("ad_id", config.codeId);
        put("ad_model", config.adModel);
        put("ad_order", config.sortOrder);
        put("touch_mistake", config.isTouch);
        put("action", action);
        if (platformInfo != null) {
            putAll(platformInfo);
        }
    }
}
