package com.ralrobex.lib_base.base;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.ralrobex.beltevio_api.api.ApiUrls;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_report.service.DownloadFileService;
import com.ralrobex.lib_report.service.ReportService;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = MainTestSupport.setUp(false);
    }

    /** The next service started of the given class, skipping others. */
    private Intent nextStartedService(Class<?> type) {
        Intent service = shadowOf(app).getNextStartedService();
        while (!type.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        return service;
    }

    private ActivityController<WebViewActivity> open(String url) {
        Intent intent = Router.buildWebViewIntent(app, url, "", "");
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent);
    }

    private static String callJs(WebViewActivity activity, String method, String arg) throws Exception {
        Object bridge = shadowOf(activity.webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, arg);
    }

    @Test
    public void loadsServerPageWithTitleAndBridge() throws Exception {
        String url = ApiUrls.buildUrl("h5/winning_show.html?active_model=h5_active");
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("<title>中奖展示</title>"));

        ActivityController<WebViewActivity> controller = open(url).setup();
        WebViewActivity activity = controller.get();
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(url, webView.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
        webView.getWebChromeClient().onReceivedTitle(activity.webView, "中奖展示");
        assertEquals("中奖展示", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(webView.getLastEvaluatedJavascript().contains("resume"));

        assertEquals("{\"code\":0,\"data\":true}", callJs(activity, "isVisibleToUser", "{}"));
        assertEquals("{\"code\":-1}", callJs(activity, "getUid", "{}"));

        controller.pause();
        assertTrue(webView.getLastEvaluatedJavascript().contains("pause"));
        Intent report = nextStartedService(ReportService.class);
        assertEquals("0", ((Map<?, ?>) report.getSerializableExtra("getParams")).get("watch_time"));

        WebViewActivity mall = open(ApiUrls.buildUrl("h5/mall.html?c=ThirdApi_Mall&m=coinMallRedirect")).setup().get();
        assertTrue(callJs(mall, "getUid", "{}").startsWith("{\"code\":0"));
    }

    @Test
    public void pageOpenedForAResultStaysInTheCallersTask() {
        WebViewActivity caller = open(ApiUrls.buildUrl("h5/mall.html")).setup().get();
        Router.openWebViewForResult(caller, ApiUrls.buildUrl("h5/winning_show.html"), 7, "t", "r");
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void customProtocolIsPostedAndPageCloses() {
        Object[] event = new Object[2];
        RxBus.getDefault().subscribe((type, e) -> {
            event[0] = type;
            event[1] = e;
        });
        WebViewActivity activity = open("redirectapp://task?id=1").create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("custom_protocol", event[0]);
        assertEquals("redirectapp://task?id=1", ((CustomProtocolBean) event[1]).task.url);
    }

    @Test
    public void loadErrorShowsTheErrorStyleOfThePage() {
        WebViewActivity activity = open(ApiUrls.getAgreementUrl()).setup().get();
        activity.showLoadError(activity.webView, AppConfig.AppInfo.buildTime + "h5/rank.html", true);
        assertTrue(activity.hasError);
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        View error = (View) activity.findViewById(R.id.tv_load_error).getParent();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getColor(R.color.base_error_bg_rank), ((android.graphics.drawable.ColorDrawable) error.getBackground()).getColor());
        activity.showLoadError(activity.webView, AppConfig.AppInfo.buildTime + "h5/winning_show.html", false);
        assertEquals(app.getColor(R.color.base_error_bg_winning), ((android.graphics.drawable.ColorDrawable) error.getBackground()).getColor());
        activity.showLoadError(activity.webView, ApiUrls.getAgreementUrl(), true);
        assertEquals(app.getColor(R.color.base_error_bg), ((android.graphics.drawable.ColorDrawable) error.getBackground()).getColor());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        WebViewActivity activity = open(ApiUrls.getAgreementUrl()).setup().get();
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void apkLinkOffMobileDataAsksThenDownloads() {
        WebViewActivity activity = open(ApiUrls.getAgreementUrl()).setup().get();
        String apk = ApiUrls.buildUrl("files/app.apk");
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, apk);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent service = nextStartedService(DownloadFileService.class);
        assertEquals(apk, service.getStringExtra("url"));
    }
}
