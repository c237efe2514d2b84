package com.dalsanex.lib_common_ad.manager;

import com.ralrobex.lib_common.router.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

class InterstitialLoadedTask implements Runnable {
    final InterstitialPreloadCallback callback;

    InterstitialLoadedTask(InterstitialPreloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> report = new HashMap<>();
        report.put("scene_id", callback.slot);
        report.put("ad_type", callback.adType);
        report.put("action", "102");
        ServiceLocator.getReportService().report(report);
    }
}
