package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.MyWebView;

/**
 * A page hosting one web page in MyWebView, with WebViewFragmentClient; a load error shows a tap-to-retry text.
 */
public class WebViewFragment extends Fragment {
    MyWebView webView;
    boolean hasError;
    private TextView errorView;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new MyWebView(inflater.getContext());
        webView.setWebViewClient(new WebViewFragmentClient(this));
        webView.setWebChromeClient(new MyWebView.MyWebChromeClient());
        root.addView(webView);
        errorView = new TextView(inflater.getContext());
        errorView.setText(R.string.web_load_error);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(v -> {
            hasError = false;
            errorView.setVisibility(View.GONE);
            webView.reload();
        });
        root.addView(errorView);
        webView.loadUrl(getArguments().getString("url"));
        return root;
    }

    boolean isPageVisible() {
        return isResumed() && getUserVisibleHint();
    }

    void showLoadError(WebView view, String errorUrl, boolean mainFrame) {
        hasError = true;
        view.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.callHandler("notification", new String[]{"resume"});
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.callHandler("notification", new String[]{"pause"});
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
