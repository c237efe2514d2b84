package com.ralrobex.lib_report.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_report.service.EcpmReportService;
import com.ralrobex.lib_report.service.PVReportService;
import com.ralrobex.lib_report.service.ReportService;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.report.callback.ReportCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this ARouter path, so callers look it up by the string rather than by class.
 */
@Route(path = "/report/reportservice")
public class ReportServiceProviderImp implements ReportServiceProvider {

    @Override
    public void init(Context context) {

    }


    @Override
    public void report(Map<String, String> pvParams) {
        // The single-map form forwards with no extra parameters.
        report(pvParams, null);
    }

    @Override
    public void report(Map<String, String> pvParams, Map<String, String> extraParams) {
        // A null pv map is silently dropped. A null extra map is passed on to ReportService. The
        // fields are copied into a plain HashMap, which the service intent can carry.
        if (pvParams == null) {
            return;
        }
        ReportService.report(new HashMap<>(pvParams), extraParams);
    }

    @Override
    public void reportEcpm(int pageType, float ecpm, ReportCallback callback) {
        EcpmReportService.getInstance().report(pageType, ecpm, callback);
    }

    @Override
    public void reportPv(String ecpm, String tt_task) {
        PVReportService.report(ecpm, tt_task);
    }
}
