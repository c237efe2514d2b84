package com.provider.lib_provider.report.callback;

/**
 * Result of a report that the caller waits for (eCPM report).
 */
public interface ReportCallback {

    void onSuccess();

    void onFail(String msg);
}
