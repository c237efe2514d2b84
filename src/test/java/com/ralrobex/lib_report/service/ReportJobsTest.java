package com.ralrobex.lib_report.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.provider.lib_provider.report.ReportServiceProvider;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.StubServer;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.db.AppDatabase;
import com.ralrobex.lib_common.db.DbHelperProvider;
import com.ralrobex.lib_common.data.DbManager;
import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_report.provider.ReportServiceProviderImp;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** The backend replacement's address. */
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = MainTestSupport.setUp(true);
        base = AppConfig.baseUrl;
        shadowOf(app).clearStartedServices();
    }

    private void runStartedReports() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildIntentService(ReportService.class, intent).create().get().onHandleIntent(intent);
        }
    }

    private long count(String path) {
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(base + "api/report/count?path=" + path).build())
                    .execute().body().string();
            return Long.parseLong(body.replaceAll(".*\"count\":(\\d+).*", "$1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int savedReports() {
        Cursor c = AppDatabase.getDatabase().rawQuery("SELECT COUNT(*) FROM report_record", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void clickReportArrivesSignedWithDefaultActionAndLongValueInBody() throws Exception {
        ReportServiceProvider provider = new ReportServiceProviderImp();
        Map<String, String> event = new ReportServiceProvider.EventObj("test_click");
        event.put("path", "rt_click");
        event.put("long", new String(new char[2000]).replace('\0', 'x'));
        provider.report(event);
        Intent intent = shadowOf(app).peekNextStartedService();
        Map<?, ?> get = (Map<?, ?>) intent.getSerializableExtra("getParams");
        assertFalse(get.containsKey("long"));
        assertTrue(((Map<?, ?>) intent.getSerializableExtra("postParams")).containsKey("long"));
        runStartedReports();
        assertEquals("200", get.get("action"));
        assertTrue(MainTestSupport.waitFor(() -> count("rt_click") == 1));
    }

    @Test
    public void failedReportIsSavedAndResentAtNextStart() throws Exception {
        AppConfig.AppInfo.sign = "http://127.0.0.1:1/api/report/click";
        Map<String, String> event = new HashMap<>();
        event.put("path", "rt_retry");
        ReportService.report(event, null);
        runStartedReports();
        assertTrue(MainTestSupport.waitFor(() -> savedReports() == 1));
        AppConfig.initUrls(app);
        ReportService.retryFailedReports();
        runStartedReports();
        assertEquals(0, savedReports());
        assertTrue(MainTestSupport.waitFor(() -> count("rt_retry") == 1));
    }

    @Test
    public void adRecordsMarkedOnlyWhenUploaded() throws Exception {
        AdReportDBHelper ads = DbHelperProvider.getAdReportHelper();
        String now = String.valueOf(System.currentTimeMillis());
        ads.save(new AdReportDBHelper.AdReport("c1", "r1", "30", "video", "gromore", "h", "1", "0", now));
        System.setProperty("app.baseUrl", "http://127.0.0.1:1/");
        AppConfig.initUrls(app);
        NetWorkManager.refreshBaseUrl();
        Robolectric.buildIntentService(AdReportService.class).create().get().onHandleIntent(new Intent());
        assertEquals(1, DbManager.adDao().loadAll().size());
        StubServer.start();
        AppConfig.initUrls(app);
        NetWorkManager.refreshBaseUrl();
        Robolectric.buildIntentService(AdReportService.class).create().get().onHandleIntent(new Intent());
        assertEquals(0, DbManager.adDao().loadAll().size());
    }

    @Test
    public void downloadShowsNotificationAndFreesUrl() throws Exception {
        String url = base + "api/stats";
        DownloadFileService.downloadFileNamed(app, url, "stats.apk");
        Intent intent = shadowOf(app).getNextStartedService();
        DownloadFileService service = Robolectric.buildIntentService(DownloadFileService.class, intent).create().get();
        service.onHandleIntent(intent);
        assertTrue(MainTestSupport.waitFor(() -> !DownloadFileService.downloadingUrls.contains(url)));
        assertTrue(new File(intent.getStringExtra("path"), "stats.apk").length() > 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        DownloadFileService.downloadingUrls.add(url);
        service.onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.ralrobex.lib_report.R.string.downloading), ShadowToast.getTextOfLatestToast());
        DownloadFileService.downloadingUrls.remove(url);
    }
}
