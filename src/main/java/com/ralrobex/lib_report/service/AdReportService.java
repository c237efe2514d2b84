/*
 * Sends each ad record stored in the local ad table to the server through the lookAd request, one
 * request per record. start() launches the service on the application context, and onHandleIntent
 * loads the records and reports them. A record is deleted only when the server answers with both
 * ret and code equal to zero, so records whose report fails stay stored for the next start.
 */
package com.ralrobex.lib_report.service;

import android.app.IntentService;
import android.content.Intent;

import com.ralrobex.lib_common.data.DbManager;
import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.List;

/**
 * 广告上报
 */
public class AdReportService extends IntentService {

    public AdReportService() {
        super("ADReport");
    }

    /**
     * 开启
     */
    public static void start() {
        // Any exception from starting the service is only printed; the stored records are left in
        // the table.
        try {
            AppHolder.getApplication().startService(new Intent(AppHolder.getApplication(), AdReportService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportAd(AdReportDBHelper.AdReport record) {
        ApiHelper.getRequest().lookAd(
                ApiHelper.getText(new AdBody(this, record)))
                .subscribe(response -> {
                    if (response.getRet() == 0 && response.getCode() == 0) {
                        LogUtils.print("广告上报成功");
                        DbManager.adDao().delete(record);
                    } else {
                        LogUtils.print("广告上报失败：" + response.getMsg());
                    }
                }, Throwable::printStackTrace);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        List<AdReportDBHelper.AdReport> adRecords = DbManager.adDao().loadAll();
        for (AdReportDBHelper.AdReport record : adRecords) {
            reportAd(record);
        }
    }
}
