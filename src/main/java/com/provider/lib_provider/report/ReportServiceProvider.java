package com.provider.lib_provider.report;

import com.provider.lib_provider.report.callback.ReportCallback;
import com.provider.lib_provider.stat.StatProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Click-stream reports. The report objects callers pass (EventObj, ClickReportData,
 * ExposureReportData and the modules' stat classes) are maps of report fields.
 */
public interface ReportServiceProvider extends StatProvider {

    void report(Map<String, String> pvParams, Map<String, String> extraParams);

    void reportEcpm(int pageType, float ecpm, ReportCallback callback);

    void reportPv(String ecpm, String tt_task);

    default void reportExposure(String eventCode, String rurl) {
        ExposureReportData data = new ExposureReportData.Builder().eventCode(eventCode).build();
        data.put("rurl", rurl);
        report(data);
    }

    default void track(Map<String, String> params) {
        report(params);
    }

    class EventObj extends HashMap<String, String> {

        public EventObj(String eventCode) {
            put("event_code", eventCode);
        }
    }
}
