package com.ralrobex.lib_report.service;

import java.util.HashMap;
import java.util.Map;

/**
 * PV 上报，走点击流
 */
public class PVReportService {

    public static void report(String ecpm, String tt_task) {
        Map<String, String> params = new HashMap<>();
        params.put("event_code", "pv");
        params.put("ecpm", ecpm);
        params.put("tt_task", tt_task);
        ReportService.report(params, null);
    }
}
