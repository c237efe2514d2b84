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
 *      desc   : 业务逻辑复用
 * </pre>
 */
class WebViewFragmentClient extends MyWebView.MyWebViewClient {
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    private AtomicBoolean loading = new AtomicBoolean(false);

    final WebViewFragment fragment;


    WebViewFragmentClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The page is revealed only when no load error has been flagged.
        if (!fragment.hasError){
            webView.postDelayed(() -> {
                if (webView!=null){
                    webView.setVisibility(View.VISIBLE);
                }
            },500L);
        }
        // After each load the page is told whether the fragment is visible, so it starts in the
        // right resume or pause state.
        fragment.webView.callHandler("notification", new String[]{fragment.isPageVisible() ? "resume" : "pause"});
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.showLoadError(view, failingUrl, true);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        int statusCode = errorResponse.getStatusCode();
        String url = request.getUrl().toString();
        // Only HTTP 400 and above on URLs that start with AppConfig.AppInfo.buildTime show the
        // error view, as a non-main-frame error.
        if (statusCode >= HttpURLConnection.HTTP_BAD_REQUEST && url.startsWith(AppConfig.AppInfo.buildTime)) {
            fragment.showLoadError(view, url, false);
        }
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.print("shouldOverrideUrlLoading url "+url);
        if (url.startsWith("weixin://dl/business/")) {
            startAction(fragment.getContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
