package com.ralrobex.lib_report.service;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Saves a click-stream report that could not be sent, for retryFailedReports at the next start.
 */
class ReportCallback implements Callback {
    final ReportService owner;
    final Serializable params;
    final Serializable postParams;
    final String ctime;

    ReportCallback(ReportService owner, Serializable params, Serializable postParams, String ctime) {
        this.owner = owner;
        this.params = params;
        this.postParams = postParams;
        this.ctime = ctime;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ReportService.saveReport((Map<String, String>) params, (Map<String, String>) postParams, ctime);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            ReportService.saveReport((Map<String, String>) params, (Map<String, String>) postParams, ctime);
        }
        response.close();
    }
}
