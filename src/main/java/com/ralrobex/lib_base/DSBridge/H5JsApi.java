package com.ralrobex.lib_base.DSBridge;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.router.ServiceLocator;

/**
 * JS api of the h5_active pages: whether the page is seen, the pull-to-refresh switch and an ad in the
 * page's ad container.
 */
public class H5JsApi {
    final Activity activity;
    final FrameLayout adLayout;
    final MyWebView webView;
    private boolean visibleToUser;
    private RefreshEnableListener refreshEnableListener;

    public H5JsApi(Activity activity, FrameLayout adLayout, MyWebView webView) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.webView = webView;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public void setRefreshEnableListener(RefreshEnableListener refreshEnableListener) {
        this.refreshEnableListener = refreshEnableListener;
    }

    @JavascriptInterface
    public boolean isVisibleToUser(Object msg) {
        return visibleToUser;
    }

    @JavascriptInterface
    public void setRefreshEnable(Object enable) {
        webView.post(() -> {
            if (refreshEnableListener != null) {
                refreshEnableListener.onRefreshEnable(Boolean.parseBoolean(String.valueOf(enable)));
            }
        });
    }

    @JavascriptInterface
    public void showAd(Object sceneId) {
        webView.post(() -> {
            adLayout.setVisibility(View.VISIBLE);
            ServiceLocator.getAdProvider().loadExpressAd(String.valueOf(sceneId), activity, adLayout, new H5AdListener(this));
        });
    }

    @JavascriptInterface
    public void hideAd(Object msg) {
        webView.post(() -> {
            adLayout.removeAllViews();
            adLayout.setVisibility(View.GONE);
        });
    }

    public interface RefreshEnableListener {
        void onRefreshEnable(boolean enable);
    }
}
