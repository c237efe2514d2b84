package com.ralrobex.lib_base.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.DSBridge.H5JsApi;
import com.ralrobex.lib_base.DSBridge.MallJsApi;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.UriUtils;
import com.ralrobex.beltevio_api.api.ApiUrls;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

/**
 * <pre>
 * desc   : H5容器
 */
@Route(path = "/base/webview_activity")
public class WebViewActivity extends BaseDialogActivity {
    private static final int REQUEST_WEB_FILE = 1000;
    MyWebView webView;
    private String url;
    boolean hasError;
    View closeButton,closeButton2,closeLine;
    private int callerRequestCode;
    private boolean isMallPage;
    boolean isH5Active;
    LinearLayout backLayout;
    private FrameLayout adLayout;

    private H5JsApi h5JsApi;

    //刷新
    private SmartRefreshLayout refreshLayout;


    private long startTime;

    /**
     * The extra "code" read into callerRequestCode is never set by these starters.
     */
    public static void startForResult(Activity activity, String url, int code,String path,String rurl) {
        if (activity != null) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("path",path);
            intent.putExtra("rurl",rurl);
            activity.startActivityForResult(intent, code);
        }
    }

    public static void start(Context context, String url,String path,String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("path",path);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("rurl",rurl);
            context.startActivity(intent);
        }
    }

    public static void startWithPostData(Context context, String url, String postData,String path,String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("postData", postData);
            intent.putExtra("path",path);
            intent.putExtra("rurl",rurl);
            context.startActivity(intent);
        }
    }

    public static void startFromFragment(Fragment fragment, String url, int code,String path,String rurl) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("path",path);
            intent.putExtra("rurl",rurl);
            fragment.startActivityForResult(intent, code);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getPath() {
        // With no path extra the page URL is used as the path.
        String path = getIntent().getStringExtra("path");
        return TextUtils.isEmpty(path)?url:path;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_back2).setOnClickListener(v -> onBackPressed());
        closeButton = findViewById(R.id.iv_close);
        closeButton2 = findViewById(R.id.iv_close2);
        closeLine = findViewById(R.id.v_close_line);
        backLayout = findViewById(R.id.ll_back);
        adLayout = findViewById(R.id.fl_ad);

        ConstraintLayout constraintLayout = findViewById(R.id.cl_root);

        View.OnClickListener listener = v->{
            // A non-zero callerRequestCode is sent on RxBus before the page closes so listeners get it.
            if (callerRequestCode!=0){
                RxBus.getDefault().post("web_view_result", callerRequestCode);
            }
            setResult(Activity.RESULT_OK);
            finish();
        };
        closeButton.setOnClickListener(listener);
        closeButton2.setOnClickListener(listener);
        url = getIntent().getStringExtra("url");
        callerRequestCode = getIntent().getIntExtra("code", 0);
        LogUtils.print(" ------- url "+url);
        if (!TextUtils.isEmpty(url)) {
            // 添加自定义协议处理
            if (handleCustomProtocol()) {
                finish();
                return;
            }

            ApiUrls.recordUrl(url);
            isH5Active = url.contains("active_model=h5_active");
            if (url.contains("bg_hide=1")){
                constraintLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            isMallPage = url.contains("c=ThirdApi_Mall&m=coinMallRedirect");
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith(ApiUrls.buildUrl("h5/withdraw.html"))) {
                    tvTitle.setText(getString(R.string.cash_record));
                } else if (url.contains("hideBack=1") || isH5Active) {
                    toolbar.setVisibility(View.GONE);
                    backLayout.setVisibility(View.GONE);
                } else if (isMallPage) {
                    toolbar.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.GONE);
                } else if (!url.startsWith("https://activity.m.duiba.com.cn")) {
                    toolbar.setVisibility(View.GONE);
                    backLayout.setVisibility(View.VISIBLE);
                }
            }
            refreshLayout = findViewById(R.id.refreshLayout);
            // Pull-to-refresh starts off; for h5_active pages H5JsApi can turn it on later through
            // the listener.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            initWebView();
        } else {
            finish();
        }

    }

    private boolean handleCustomProtocol() {

        // Because && binds tighter than ||, isCustomProtocol is also called when url is null.
        if (url != null && url.startsWith("redirectapp://") || ApiUrls.isCustomProtocol(url)){
            AppTaskBean.TaskData.Task task = new AppTaskBean.TaskData.Task();
            task.url = url;
            RxBus.getDefault().post("custom_protocol", new CustomProtocolBean(getRUrl(), task));
            return true;
        }

        return false;
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);
        // The background colour and drawable alpha are set to transparent so the container behind
        // shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().mutate().setAlpha(0);
        if (isMallPage) {
            webView.addJavascriptObject(new MallJsApi(this, webView), null);
        }
        if (isH5Active){
            h5JsApi = new H5JsApi(this,adLayout,webView);
            h5JsApi.setVisibleToUser(isRealShow());
            h5JsApi.setRefreshEnableListener(enable -> {
                if (refreshLayout!=null){
                    refreshLayout.setEnableRefresh(enable);
                }
            });
            webView.addJavascriptObject(h5JsApi, null);
        }
        webView.setWebViewClient(new WebViewActivityClient(this));
        webView.setWebChromeClient(new MyWebView.MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null && !title.startsWith("http")) {
                    // Before API 23 onReceivedHttpError is not used, so error titles act as the
                    // HTTP-error signal.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                        showLoadError(view, view.getUrl(), false);
                    }
                    tvTitle.setText(title);
                }
            }

            @Keep
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning false without keeping the callback makes WebView cancel this request,
                // so the user has to retry after granting.
                if (!EasyPermission.hasPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    ConfirmDialog.create(WebViewActivity.this)
                            .setDialogTitle(getString(R.string.tips))
                            .setContent(getString(R.string.lib_base_permission_storage_tips))
                            .setConfirmButtonText(getString(R.string.confirm))
                            .setCancelButtonText(getString(R.string.cancel))
                            .setConfirmClickListener(v -> {
                                // A permanently denied permission can't be requested again, so the
                                // user is sent to the app settings page.
                                if (EasyPermission.isPermanentlyDenied(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    //已经勾选“禁止后不再询问”，请用户前往设置界面设置应用权限
                                    Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    permissionIntent.setData(uri);
                                    startActivityForResult(permissionIntent, 100);
                                } else {
                                    EasyPermission.requestPermissions(WebViewActivity.this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            })
                            .show();
                    return false;
                }
                // Any pending callback is answered with null first; WebView expects each chooser
                // callback to be answered exactly once.
                if (WebViewActivity.this.filePathCallback != null) {
                    WebViewActivity.this.filePathCallback.onReceiveValue(null);
                }
                LogUtils.printWithTag("UPFILE", "file chooser params 111111 ："+fileChooserParams.toString());
                WebViewActivity.this.filePathCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    // Only the first accepted MIME type is used as the picker filter.
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    intent.setType("*/*");
                }
                startActivityForResult(intent, REQUEST_WEB_FILE);
                return true;
            }

            @Keep
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                // This is the older single-Uri chooser path for pre-Lollipop WebViews.
                LogUtils.debugWithTag("UPFILE", "in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = uploadFile;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(intent, REQUEST_WEB_FILE);
            }
        });
        String postData = getIntent().getStringExtra("postData");
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(postData)) {
                webView.loadUrl(url);
            } else {
                // The post body is sent as bytes from the platform default charset.
                webView.postUrl(url, postData.getBytes());
            }
        }
    }

    /**
     * Raw type so it can hold both ValueCallback<Uri[]> and ValueCallback<Uri>.
     */
    private ValueCallback filePathCallback;

    @Override
    protected void loadData() {
        super.loadData();
        if (webView!=null){
            // The error flag is cleared before reload so onPageFinished can show the page again.
            hasError = false;
            webView.reload();
            hideLoadingStateView();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB_FILE) {
            if (null == filePathCallback) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            // A cancelled or empty pick must still be reported with null, or the page's file input
            // stays stuck.
            if (result == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }

            LogUtils.debugWithTag("UPFILE", "onActivityResult" + result.toString());
            String filePath = UriUtils.getPathFromUri(this, result);
            LogUtils.debugWithTag("UPFILE", "onActivityResult path == " + filePath);
            // A URI that can't be turned into a file path is treated as a cancel.
            if (TextUtils.isEmpty(filePath)) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            LogUtils.debugWithTag("UPFILE", "onActivityResult after parser uri:" + Uri.fromFile(new File(filePath)).toString());
            // The Lollipop+ callback wants Uri[], and the older one wants a single Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(result);
            }
            filePathCallback = null;
        }
    }



    final void showLoadError(WebView webView, String errorUrl, boolean mainFrame) {
        // hasError is set before the view is hidden so a later onPageFinished does not show it
        // again.
        hasError = true;
        webView.setVisibility(View.INVISIBLE);
        // The buildTime-prefixed rank and winning_show pages map to error styles 1 and 2, and
        // everything else to 0.
        if (errorUrl.startsWith(AppConfig.AppInfo.buildTime+"h5/rank.html")){
            showError(1,mainFrame);
        }else if (errorUrl.startsWith(AppConfig.AppInfo.buildTime+"h5/winning_show.html")){
            showError(2,mainFrame);
        }else {
            showError(0,mainFrame);
        }
        //没有可见的标题栏时，显示返回键
        if (toolbar!=null&&toolbar.getVisibility()== View.VISIBLE){

        }else {
            backLayout.setVisibility(View.VISIBLE);
            // The back bar is moved into the content root after layout so it sits above the error
            // view; failures are only logged.
            backLayout.post(() -> {
                try {
                    ViewGroup contentView = findViewById(android.R.id.content);
                    ((ViewGroup)backLayout.getParent()).removeView(backLayout);
                    contentView.addView(backLayout);
                }catch (Exception e){
                    LogUtils.print("添加view失败");
                    e.printStackTrace();
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        // finish is called, but the checks below still run.
        if (ApiUrls.getExitUrl().equals(url)){
            finish();
        }

        // h5_active and hideBack=1 pages take over back while they load fine; after an error back
        // works again.
        if (isH5Active&&!hasError){
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains("hideBack=1") && !hasError) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            LogUtils.print(" --------- "+webView.getOriginalUrl()+"     "+webView.getUrl());
        } else {
            if (callerRequestCode != 0) {
                RxBus.getDefault().post("web_view_result", callerRequestCode);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(url)&&url.startsWith(ApiUrls.buildUrl("h5/winning_show.html"))){
            // Watch time is the time since the last onResume, in seconds and rounded, e.g. 2.4 s
            // gives "2".
            float time = (SystemClock.elapsedRealtime() - startTime) / 1000f;
            int second = Math.round(time);
            String watchTime = String.valueOf(second);
            LogUtils.print(" ---------activity pause ---------"+time+"  "+watchTime);
            ReportServiceProvider provider = Router.navigateForObject(RouterPaths.ROUTE_REPORT_SERVICE);
            provider.report(new ReportCallback(this,watchTime));
        }
        // webView is not null-checked here, so a finish from initView before initWebView reaches
        // this with null.
        webView.callHandler("notification",new String[]{"pause"});
        if (h5JsApi!=null){
            h5JsApi.setVisibleToUser(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the watch timer that onPause reports.
        startTime = SystemClock.elapsedRealtime();
        webView.callHandler("notification",new String[]{"resume"});
        if (h5JsApi!=null){
            h5JsApi.setVisibleToUser(true);
        }
    }
}
