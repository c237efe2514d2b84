package com.ralrobex.lib_base.DSBridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.router.ServiceLocator;

/**
 * JS api of the coin mall page: the user's uid and closing the page.
 */
public class MallJsApi {
    private final Activity activity;
    private final MyWebView webView;

    public MallJsApi(Activity activity, MyWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String getUid(Object msg) {
        return ServiceLocator.getUserProvider().getUid();
    }

    @JavascriptInterface
    public void close(Object msg) {
        webView.post(activity::finish);
    }
}
