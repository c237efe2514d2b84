/*
 * Sends click-stream reports to the server as signed HTTP requests and stores them locally when
 * they cannot be handed to the service. report stamps a new report with the current time.
 * sendReport moves long query values into the POST map, then starts the service with both maps and
 * the time as extras. retryFailedReports pushes stored records back through sendReport.
 * onHandleIntent waits for the privacy preference to be "1". It then builds the URL, adds a form
 * body when there is a POST map, signs every query and form value, and enqueues the call with
 * ReportCallback.
 */
package com.ralrobex.lib_report.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.data.DbManager;
import com.ralrobex.lib_common.db.DBHelper.ReportTable;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ThreadHelper;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.NetWorkManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 点击流上报
 */

public class ReportService extends IntentService {

    public ReportService() {
        super("clickReport");
    }

    /**
     * Called at start to resend records saved by saveReport.
     */
    public static void retryFailedReports() {
        resendFailedReports();
    }

    public static void report(Map<String, String> params, Map<String, String> postParams) {
        // ctime is the current time in milliseconds as a string. It travels with the report
        // through any retry.
        sendReport(params, postParams, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Synchronized on the class, so concurrent retry calls run one after another.
     */
    private static synchronized void resendFailedReports() {
        List<ReportTable.ReportRecord> records = DbManager.reportDao().getFailedReports();
        if (records != null && !records.isEmpty()) {
            LogUtils.print(" ==== 点击流上报 重新上报失败点击流 " + records.size() + " " + records.toString());
            // 重发
            for (ReportTable.ReportRecord record : records) {
                // Each record is resent with its own stored ctime rather than a new timestamp.
                sendReport(record.params, record.postParams, record.ctime);
            }
        }
    }

    private static void sendReport(Map<String, String> params, Map<String, String> postParams, String ctime) {
        try {
            // 将params中长度超过1024的键值对移到postParams中
            if (params != null) {
                // Iterates over a copy because matching keys are removed from params inside the
                // loop. For example, a 2000-character value moves to postParams, while one of
                // exactly 1024 characters stays in the query.
                Map<String, String> copy = new HashMap<>(params);
                for (String key : copy.keySet()) {
                    String value = copy.get(key);
                    if (!TextUtils.isEmpty(value) && value.length() > 1024) {
                        // postParams is created only when needed, so a report without long values
                        // and without a POST map stays a GET.
                        if (postParams == null) {
                            postParams = new HashMap<>();
                        }
                        postParams.put(key, params.remove(key));
                    }
                }
            }

            Intent intent = new Intent(AppHolder.getApplication(), ReportService.class);
            // The maps travel as Serializable extras. A Map that is not Serializable throws here,
            // and the catch below saves the report instead.
            intent.putExtra("getParams", (Serializable) params);
            intent.putExtra("ctime", ctime);
            if (postParams != null) {
                intent.putExtra("postParams", (Serializable) postParams);
            }
            AppHolder.getApplication().startService(intent);
        } catch (Exception e) {
            // Any failure while building or starting the intent stores the report, including any
            // values already moved to postParams, for retryFailedReports.
            saveReport(params, postParams, ctime);
            e.printStackTrace();
        }

    }

    /**
     * The record is stored with id -1 together with the given ctime and both maps.
     */
    static void saveReport(Map<String, String> params, Map<String, String> postParams, String ctime) {
        LogUtils.print(" ==== 点击流上报 进行保存 " + params);
        DbManager.reportDao().insert(
                new ReportTable.ReportRecord(-1, ctime, params, postParams));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Serializable getParams = intent.getSerializableExtra("getParams");
        Serializable postParams = intent.getSerializableExtra("postParams");
        String ctime = intent.getStringExtra("ctime");

        // Until the privacy flag is "1", the report goes back through sendReport after one second.
        // That restarts this service, so the check repeats every second until the flag is set.
        if (!"1".equals(SpHelper.get(this, "sp_authorized_privacy", ""))) {
            ThreadHelper.postDelayed(() -> sendReport((Map<String, String>) getParams, (Map<String, String>) postParams, ctime), 1000L);
            return;
        }

        // When getParams is not a Map, for example when it is null, nothing is sent and nothing is
        // saved.
        if (getParams instanceof Map) {
            Map<String, String> paramMap = (Map<String, String>) getParams;
            // Reports without an action get the default "200".
            if (!paramMap.containsKey("action")) {
                paramMap.put("action", "200");
            }

            try {
                HttpUrl.Builder builder = HttpUrl.get(AppConfig.AppInfo.sign).newBuilder();
                ApiHelper.addCommonParam(builder);

                // Removing first makes each report key replace any same-named common parameter.
                // Null values are sent as empty strings.
                for (String key : paramMap.keySet()) {
                    builder.removeAllQueryParameters(key);
                    builder.addQueryParameter(key, paramMap.get(key) == null ? "" : paramMap.get(key));
                }

                // ctime always overrides any ctime from the common or report parameters.
                builder.removeAllQueryParameters("ctime");
                builder.addQueryParameter("ctime", ctime);

                Request.Builder requestBuilder = new Request.Builder().url(builder.build());

                if (postParams instanceof Map) {
                    Map<String, String> postMap = (Map<String, String>) postParams;

                    final FormBody.Builder formBuilder = new FormBody.Builder();
                    for (String key : postMap.keySet()) {
                        formBuilder.add(key, postMap.get(key));
                    }

                    requestBuilder.post(formBuilder.build());
                }

                HttpUrl httpUrl = builder.build();
                Set<String> names = httpUrl.queryParameterNames();

                Map<String, Object> signParams = new HashMap<>();

                // Each key holds a single value after the removals above, so queryParameter's
                // first value is the full value.
                for (String key : names) {
                    signParams.put(key, httpUrl.queryParameter(key));
                }

                Request request = requestBuilder.build();

                // The request is a POST only when a form body was added above, and then every form
                // field is signed as well.
                if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
                    int size = ((FormBody) request.body()).size();
                    for (int i = 0; i < size; i++) {
                        signParams.put(((FormBody) request.body()).name(i), ((FormBody) request.body()).value(i));
                    }
                }

                // sig is added after signing, so it is not part of the signed set. The rebuilt
                // request keeps its method and body and swaps in the signed URL.
                builder.addQueryParameter("sig", ApiHelper.getSig(signParams));
                request = request
                        .newBuilder()
                        .url(builder.build())
                        .build();

                // ReportCallback receives the original maps and ctime along with the call.
                NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new ReportCallback(this, getParams, postParams, ctime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
