/*
 * WebView built on DWebView that applies shared settings in init: JavaScript and DOM storage on,
 * text zoom fixed at 100, mixed content blocked from Lollipop on, and a user agent extended with
 * the process name and base URL. It rejects any WebViewClient or WebChromeClient that is not its
 * own nested type, so navigation always goes through MyWebViewClient. That client cancels on SSL
 * errors, passes non-http(s) links to other apps, downloads APK links (asking first when not on
 * Wi-Fi) and loads everything else in the same view.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.WifiUtils;
import com.ralrobex.lib_report.service.DownloadFileService;
import com.ralrobex.beltevio_api.api.ApiUrls;

import wendu.dsbridge.DWebView;

/**
 * 自定义WebView基类
 */
public class MyWebView extends DWebView {

    public MyWebView(Context context) {
        super(context);

        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        final WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 启用或禁用DOM Storage API

        // 强制设置显示正常字体
        settings.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        // 自定义UserAgent
        final String userAgentString = settings.getUserAgentString() + AppConfig.AppInfo.processName + AppConfig.baseUrl;

        settings.setUserAgentString(userAgentString);
        LogUtils.print("---- ua " + settings.getUserAgentString());

        // This must be a MyWebViewClient, because the overridden setWebViewClient below throws for
        // any other type.
        setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // instanceof is false for null, so clearing the client by passing null also throws.
        if (!(client instanceof MyWebChromeClient))
            throw new RuntimeException("统一使用自定义的 MyWebChromeClient");

        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(final WebViewClient client) {
        if (!(client instanceof MyWebViewClient))
            throw new RuntimeException("统一使用自定义的 MyWebViewClient");

        super.setWebViewClient(client);
    }

    public static class MyWebChromeClient extends WebChromeClient {
    }

    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            final Context context = view.getContext();

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // 检测是否是外链
                checkAndStartAction(context, url);

                return true;
            }
            // APK links are downloaded through DownloadFileService instead of being loaded; off
            // Wi-Fi, the download starts only after the user confirms the dialog.
            if (ApiUrls.isApkUrl(url)) {
                if (WifiUtils.isActiveNetworkWifi(context)) {
                    downloadApk(context, url);
                } else {
                    final ConfirmDialog confirmDialog = ConfirmDialog.create(context);

                    confirmDialog.setDialogTitle(context.getString(R.string.tips));
                    confirmDialog.setContent(context.getString(R.string.current_4g));
                    confirmDialog.setCancelButtonText(context.getString(R.string.cancel));
                    confirmDialog.setConfirmClickListener(v -> {
                        downloadApk(context, url);
                    });
                    confirmDialog.show();
                }
            } else {
                // Other http(s) URLs load in this same view, and returning true marks the
                // navigation as handled here.
                view.loadUrl(url);
            }

            return true;
        }


        private void checkAndStartAction(final Context context, final String url) {
            LogUtils.print(" ---- action " + url);
            if (TextUtils.isEmpty(url))
                return;

            startAction(context, url);
        }

        public void startAction(final Context context, final String url) {
            // Launch happens only when DensityUtil.canOpenUrl allows it; FLAG_ACTIVITY_NEW_TASK
            // lets a non-activity context start the intent, and a failed start is only printed.
            if (DensityUtil.canOpenUrl(context, url)) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 下载apk
         */
        private void downloadApk(final Context context, final String url) {
            DownloadFileService.downloadFile(context, url);
        }
    }
}
