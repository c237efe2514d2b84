package com.ralrobex.lib_report.service;

import com.provider.lib_provider.report.callback.ReportCallback;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * eCPM 上报
 */
public class EcpmReportService {
    private static final EcpmReportService instance = new EcpmReportService();

    public static EcpmReportService getInstance() {
        return instance;
    }

    public void report(int pageType, float ecpm, ReportCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageType", pageType);
        body.put("ecpm", ecpm);
        ApiHelper.toSubscribe(ApiHelper.getRequest().reportEcpm(ApiHelper.getText(body)),
                bean -> callback.onSuccess(), e -> callback.onFail(e.getMessage()));
    }
}
