package com.dalsanex.lib_common_ad.manager.config;

import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad group config of a scene comes from the backend.
 */
public class AdGroupLoader {

    public static void loadConfig(boolean hasPermission, String slot, AdGroupCallback callback) {
        ApiHelper.toSubscribe(ApiHelper.getRequest().adGroup(slot), callback::onConfigLoaded, callback::onError);
    }

    /**
     * Sends an ad record: the scene, its type, the platform and whether the reward was verified.
     */
    public static void report(String adSlot, String type, String platform, String verify) {
        Map<String, String> record = new HashMap<>();
        record.put("scene_id", adSlot);
        record.put("type", type);
        record.put("ad_pf", platform);
        record.put("verify", verify);
        ApiHelper.toSubscribe(ApiHelper.getRequest().lookAd(ApiHelper.getText(record)), bean -> {
        }, Throwable::printStackTrace);
    }
}
