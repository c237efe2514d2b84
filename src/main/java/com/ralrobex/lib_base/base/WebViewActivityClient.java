package com.ralrobex.lib_base.base;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.util.LogUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <pre>
 *      desc   : webviewActivity的webview客户端，提取出部分公共业务
 * </pre>
 */
class WebViewActivityClient extends MyWebView.MyWebViewClient {
    /**
     * Both flags start in their initial states here and are read nowhere in this class.
     */
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    private AtomicBoolean loading = new AtomicBoolean(false);

    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The page is only revealed when no load error was reported; showLoadError hides it and
        // sets hasError first.
        if (!activity.hasError){
            // The 500 ms delay keeps the view hidden briefly after the finish callback before it
            // is shown.
            webView.postDelayed(() -> {
                if (webView!=null){
                    webView.setVisibility(View.VISIBLE);
                }

            },500L);
            // For h5_active pages the back bar stays hidden once a page finishes without error.
            if (activity.isH5Active){
                activity.backLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Network-level failures are passed on as main-frame errors (true).
        activity.showLoadError(view, failingUrl, true);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        int statusCode = errorResponse.getStatusCode();
        String url = request.getUrl().toString();
        // Only HTTP 400 and above on URLs that start with AppConfig.AppInfo.buildTime count, and
        // they are reported as non-main-frame errors.
        if (statusCode >= HttpURLConnection.HTTP_BAD_REQUEST && url.startsWith(AppConfig.AppInfo.buildTime)) {
            activity.showLoadError(view, url, false);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This callback runs off the UI thread, so canGoBack and the view changes are posted to
        // the view's thread.
        view.post(() -> {
            // Close buttons and divider are shown only while there is history to go back through.
            if (view.canGoBack()){
                activity.closeButton.setVisibility(View.VISIBLE);
                activity.closeButton2.setVisibility(View.VISIBLE);
                activity.closeLine.setVisibility(View.VISIBLE);
            }else {
                activity.closeButton.setVisibility(View.GONE);
                activity.closeButton2.setVisibility(View.GONE);
                activity.closeLine.setVisibility(View.GONE);
            }
        });
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * The older string-URL overload keeps the same close-button update as the request overload.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        view.post(() -> {
            if (view.canGoBack()){
                activity.closeButton.setVisibility(View.VISIBLE);
                activity.closeButton2.setVisibility(View.VISIBLE);
                activity.closeLine.setVisibility(View.VISIBLE);
            }else {
                activity.closeButton.setVisibility(View.GONE);
                activity.closeButton2.setVisibility(View.GONE);
                activity.closeLine.setVisibility(View.GONE);
            }
        });
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.print("shouldOverrideUrlLoading url "+url);
        if (url.startsWith("weixin://dl/business/")) {
            startAction(activity, url);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
