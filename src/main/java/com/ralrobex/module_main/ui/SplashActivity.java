package com.ralrobex.module_main.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.bean.main.SplashConfigBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.widget.AgreementPrivacyDialog;

import java.util.List;

@Route(path = "/main/splash_activity")
public class SplashActivity extends BaseActivity implements AgreementPrivacyDialog.AgreementListener {
    View rootLayout;
    ViewGroup adContainer;
    TextView skipText;
    View hiddenSkipView;
    ProgressBar progressBar;
    SplashConfigBean splashConfig;
    long adRequestTime;
    boolean fullScreenAd;
    boolean alternateSceneIds;
    private SplashAdController controller;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_splash;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "splash";
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.fl_root);
        adContainer = findViewById(R.id.fl_ad_container);
        skipText = findViewById(R.id.tv_skip);
        hiddenSkipView = findViewById(R.id.v_hidden_skip);
        progressBar = findViewById(R.id.pb_splash_progress);
        if ("1".equals(SpHelper.get(this, "sp_authorized_privacy", ""))) {
            loadSplashConfig();
        } else {
            AgreementPrivacyDialog.create(getRUrl()).show(getSupportFragmentManager(), AgreementPrivacyDialog.class.getCanonicalName());
        }
    }

    @Override
    public void onAgree() {
        SpHelper.put(this, "sp_authorized_privacy", "1");
        BaseApplication.getInstance().initAfterConsent();
        loadSplashConfig();
    }

    private void loadSplashConfig() {
        LocaleSwitch.setBusy(true);
        ApiHelper.toSubscribe(ApiHelper.getRequest().localeSwitch(), bean -> LocaleSwitch.update(bean.enabled, bean.downloadConfirm),
                error -> LocaleSwitch.setBusy(false));
        ApiHelper.toSubscribe(ApiHelper.getRequest().splashConfig(), bean -> {
            splashConfig = bean;
            alternateSceneIds = bean.alternateSceneIds;
            AppConfig.hotSplashOddSceneId = bean.hotSplashOddSceneId;
            AppConfig.hotSplashEvenSceneId = bean.hotSplashEvenSceneId;
            adRequestTime = System.currentTimeMillis();
            controller = new SplashAdController(this);
            rootLayout.post(controller);
        }, error -> goNext());
    }

    final void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    final void startCountdown() {
        if (countDownTimer != null || controller == null) {
            return;
        }
        countDownTimer = new CountDownTimer(5000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                controller.updateSkipText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                controller.updateSkipText(0);
            }
        }.start();
    }

    final void goNext() {
        if (isFinishing()) {
            return;
        }
        if (!getIntent().getBooleanExtra("onlyShow", false)) {
            Router.openMainAndClearTask(getRUrl(), getIntent().getStringExtra("afterOpen"));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }
}
