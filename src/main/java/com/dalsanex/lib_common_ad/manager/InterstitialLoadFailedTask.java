package com.dalsanex.lib_common_ad.manager;

import com.bytedance.msdk.api.AdError;
import com.ralrobex.lib_common.router.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

class InterstitialLoadFailedTask implements Runnable {
    final InterstitialPreloadCallback callback;
    final AdError adError;

    InterstitialLoadFailedTask(InterstitialPreloadCallback callback, AdError adError) {
        this.callback = callback;
        this.adError = adError;
    }

    @Override
    public void run() {
        Map<String, String> report = new HashMap<>();
        report.put("scene_id", callback.slot);
        report.put("ad_type", callback.adType);
        report.put("action", "106");
        report.put("msg", adError.code + " " + adError.message);
        ServiceLocator.getReportService().report(report);
    }
}
