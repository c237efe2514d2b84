/*
 * Settings screen that binds each row of activity_setting to a handler: web pages for the
 * agreement, privacy policy and feedback, cache clearing, a version check, and logging out or
 * switching account. initPresenter creates two presenters and returns both to BaseActivity. The
 * version request goes through settingPresenter and its result comes back in onNewAppVersion,
 * while failures and messages arrive in onError and onToast. Most clicks also send a named event
 * through reportService, and the logout label is recomputed from the login provider's guest flag
 * wherever login state may change.
 */
package com.ralrobex.lib_base.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.contract.BaseContract;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.presenter.SettingPresenter;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_base.widget.SelectDialog;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.FileCacheUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ThreadHelper;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.api.ApiUrls;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * desc: 更多设置
 */
@Route(path = "/base/setting_activity")
public class SettingActivity extends BaseActivity implements SettingContract.View2, SelectDialog.ItemClickListener, BaseContract.View2 {

    private TextView logoutView;
    private TextView cacheSizeView;
    /**
     * Request code that onActivityResult matches to relabel the logout row after an account
     * switch.
     */
    private final static int REQUEST_CODE_SWITCH_ACCOUNT = 100;
    private SettingContract.Presenter settingPresenter;
    BaseContract.Presenter presenter;

    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();

    /**
     * Puts initPage in the intent under the key "rurl"; with a null context nothing is started.
     */
    public static void start(Context context, String initPage) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            intent.putExtra("rurl", initPage);
            context.startActivity(intent);
        }
    }

    private void onAgreementClick(View view) {
        reportService.report(new ReportServiceProvider.EventObj("cli_me_setting_agreement"));
        Router.openWebView(ApiUrls.getAgreementUrl(), "", "");
    }

    private void onCacheClick(View view) {
        reportService.report(new ReportServiceProvider.EventObj("cli_me_setting_cache"));
        // The label shows zero at once instead of waiting for the background clear to finish.
        cacheSizeView.setText("0 KB");
        // Glide wants clearMemory on the main thread and clearDiskCache off it, so the two clears
        // are split between this thread and the background task.
        Glide.get(this).clearMemory();
        ThreadHelper.runInBackground(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            FileCacheUtils.clearInternalCache(SettingActivity.this);
        });
    }

    private void onDebugClick(View view) {
    }

    /**
     * Login data is cleared before the login screen opens, and the tbk provider is told about the
     * logout only if ServiceLocator returned one.
     */
    private void logout() {
        ServiceLocator.getLoginProvider().clearLoginInfo();
        Router.openLogin(getPath(), false, true);
        ITbkProvider tbkProvider = ServiceLocator.getTbkProvider();
        if (tbkProvider != null) {
            tbkProvider.onLogout();
        }
    }

    private void onFeedbackClick(View view) {
        Router.openWebView(ApiUrls.getFeedbackUrl(), "", "");
    }

    /**
     * The loading dialog shown here is hidden on error or cancel; onComplete does not hide it and
     * instead passes the authorization code on to the login provider.
     */
    private void loginWithWeChat() {
        LoadingDialog.show(getSupportFragmentManager());
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A missing "code" entry yields null from the map, and that null is passed on to
                // the login call.
                String authorizationCode = data.get("code");
                reportService.report(new ReportServiceProvider.EventObj("cli_wx_app_suc"));
                ServiceLocator.getLoginProvider().loginWithWeChat(authorizationCode, true);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                ToastUtil.showMessage("微信授权失败 " + throwable.toString());
                LoadingDialog.hide();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LoadingDialog.hide();
            }

        });
    }

    /**
     * Guests see a dialog whose confirm links a WEIXIN account via loginWithWeChat and whose
     * cancel logs out; other users are logged out directly. Each path reports its own event name.
     */
    private void onLogoutClick(View view) {
        if (ServiceLocator.getLoginProvider().isGuest()) {
            reportService.report(new ReportServiceProvider.EventObj("exp_logout_wechat"));
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(getString(R.string.switch_account_tips))
                    .setConfirmClickListener(v -> {
                        reportService.report(new ReportServiceProvider.EventObj("cli_logout_wechat_login"));
                        loginWithWeChat();
                    })
                    .setCancelClickListener(v -> {
                        reportService.report(new ReportServiceProvider.EventObj("cli_logout_wechat_close"));
                        logout();
                    })
                    .setConfirmButtonText(getString(R.string.login_in_immediateyly))
                    .setCancelButtonText(getString(R.string.switch_account))
                    .showClose()
                    .show();
        } else {
            reportService.report(new ReportServiceProvider.EventObj("cli_logout_wechat_close_no_login"));
            logout();
        }

    }

    private void onPrivacyPolicyClick(View view) {
        Router.openWebView(ApiUrls.getPrivacyPolicyUrl(), "", "");
    }

    private void onUpdateClick(View view) {
        // The reply is asynchronous and lands in onNewAppVersion or onError.
        settingPresenter.newAppVersion();
        reportService.report(new ReportServiceProvider.EventObj("cli_me_setting_version"));
    }

    @Override
    public void onNewAppVersion(NewAppVersionBean newAppVersionBean) {
        // Any versionCode above 1 counts as an update: 2 shows a dialog with the alert text, while
        // 0 or 1 shows the latest-version toast. Confirming opens UpdateDialog with the download
        // value, and cancel only dismisses the dialog.
        if (newAppVersionBean.versionCode > 1) {
            ConfirmDialog.create(this).setDialogTitle(getString(R.string.tips)).setContent(newAppVersionBean.alert).setContentGravity(Gravity.START)
                    .setConfirmClickListener(view -> UpdateDialog.create(newAppVersionBean.download).show(getSupportFragmentManager(), UpdateDialog.class.toString()))
                    .setCancelClickListener(view -> {
                    })
                    .show();
        } else {
            ToastUtil.showQuietMessage(getString(R.string.current_latest_version));
        }
    }

    @Override
    public void onError(Throwable tr, Runnable runnable) {
        ToastUtil.showQuietMessage(tr.getMessage());
        // Also hides any loading dialog still on screen, such as the one shown by loginWithWeChat.
        LoadingDialog.hide();
    }

    @Override
    public void onMessage(String message) {

    }


    @Override
    public void onLogoutSuccess(BaseBean baseBean) {
        // Stores "1" under loginType, then relabels the logout row from the current guest flag and
        // hides the loading dialog.
        SpHelper.put(this, "loginType", "1");
        logoutView.setText(getString(ServiceLocator.getLoginProvider().isGuest() ? R.string.switch_account : R.string.sign_out));
        LoadingDialog.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getPath() {
        return "setting";
    }

    /**
     * settingPresenter is also kept in a field because onUpdateClick calls it directly.
     */
    @Override
    protected List initPresenter() {
        settingPresenter = new DefaultSettingPresenter();
        presenter = new SettingPresenter();
        return Arrays.asList(settingPresenter, presenter);
    }

    @Override
    protected void initView() {
        this.tvTitle.setText(getString(R.string.setting));
        // cacheSizeView and logoutView are bound here; onCacheClick, onLogoutSuccess and
        // onActivityResult write to them later.
        this.cacheSizeView = findViewById(R.id.tv_cache);
        ((TextView) findViewById(R.id.tv_version)).setText(AppConfig.versionName);
        this.findViewById(R.id.fl_agreement).setOnClickListener((v) -> onAgreementClick(v));
        this.findViewById(R.id.fl_privacy_policy).setOnClickListener((v) -> onPrivacyPolicyClick(v));
        this.findViewById(R.id.fl_feedback).setOnClickListener((v) -> onFeedbackClick(v));
        this.logoutView = findViewById(R.id.tv_logout);
        this.logoutView.setOnClickListener((v) -> onLogoutClick(v));
        this.findViewById(R.id.fl_cache).setOnClickListener((v) -> onCacheClick(v));
        this.findViewById(R.id.fl_update).setOnClickListener((v) -> onUpdateClick(v));
        this.findViewById(R.id.fl_debug).setOnClickListener((v) -> onDebugClick(v));

        // The size shown covers getCacheDir() only and is computed on the main thread while the
        // view is built.
        final String cacheSize = FileCacheUtils.getFormattedFolderSize(getCacheDir());
        cacheSizeView.setText(cacheSize);
        this.logoutView.setText(getString(ServiceLocator.getLoginProvider().isGuest() ? R.string.switch_account : R.string.sign_out));

        TextView tvDeviceToken = findViewById(R.id.tv_device_token);
        String uidText = "UID：" + ServiceLocator.getUserProvider().getUid();
        tvDeviceToken.setText(uidText);
        tvDeviceToken.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SWITCH_ACCOUNT:
                this.logoutView.setText(getString(ServiceLocator.getLoginProvider().isGuest() ? R.string.switch_account : R.string.sign_out));
                break;
        }

    }

    @Override
    public void onToast(String message) {
        ToastUtil.showQuietMessage(message);
    }

    /**
     * Positions 0, 1 and 2 copy packageName, appName or appVersion into
     * AppConfig.AppInfo.buildTime, and any other position falls back to packageName.
     * NetWorkManager.refreshBaseUrl is then called, login data is cleared, and
     * Router.openSplashNewTask is invoked with this page's path.
     */
    @Override
    public void selectDialogItemClick(int position, String data) {
        switch (position) {
            case 0:
                AppConfig.AppInfo.buildTime = AppConfig.AppInfo.packageName;
                break;
            case 1:
                AppConfig.AppInfo.buildTime = AppConfig.AppInfo.appName;
                break;
            case 2:
                AppConfig.AppInfo.buildTime = AppConfig.AppInfo.appVersion;
                break;
            default:
                AppConfig.AppInfo.buildTime = AppConfig.AppInfo.packageName;
        }
        NetWorkManager.refreshBaseUrl();

        ServiceLocator.getLoginProvider().clearLoginInfo();
        Router.openSplashNewTask(getPath());
    }
}
