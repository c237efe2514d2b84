/*
 * Splash screen that marks the app as running, keeps AppConfig.hotSplashShowing true while it
 * exists, and disables the main provider while it loads. initView posts a SplashAdLoader onto the
 * container, and that loader drives the rest through startLoadingAnimator, loadingComplete and
 * finishSplash. The progress bar is simulated: it animates to 90% over five seconds, and
 * loadingComplete jumps it to 100%. finishSplash empties the ad container, disables the splash and
 * closes the screen.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.lib_common.AppConfig;

import java.util.List;

@Route(path = "/main/hot_restart_splash_activity")
public class HotRestartSplashActivity extends BaseActivity {
    LinearLayout containerLayout;
    private ImageView backgroundView;
    private CardView progressCard;
    ProgressBar progressBar;
    TextView progressText;
    ValueAnimator loadingAnimator;
    /**
     * Set by SplashAdLoader when the chosen scene is a full-screen ad rather than an in-container
     * splash.
     */
    boolean fullAdRequested;
    /**
     * Becomes true after the first onStop; it is only written to the resume log.
     */
    private boolean stopped;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_hotrestart_splash;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "hot_restart";
    }

    @Override
    protected String getRUrl() {
        // A data URI on the launching intent takes priority over the base class's value.
        Uri uri = getIntent().getData();
        if (uri != null) {
            return uri.toString();
        }
        return super.getRUrl();
    }

    /**
     * Left empty so that back cannot leave the splash before the ad flow calls finishSplash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are set before super.onCreate runs.
        AppStatus.getInstance().setStatus(AppStatus.STATUS_RUNNING);
        AppConfig.hotSplashShowing = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cleared here so the flag covers only this screen's lifetime.
        AppConfig.hotSplashShowing = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.print(" ======== SplashActivity onResume " + BaseApplication.getInstance().shouldShowSplash(this) + " ====   000 " + stopped);
    }
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    final void finishSplash() {
        if (containerLayout != null) {
            // Clearing the container releases the ad views before the activity finishes.
            containerLayout.removeAllViews();
        }
        BaseApplication.getInstance().setSplashDisabled(true);
        finish();
    }

    private void scheduleAdLoad() {
        if (containerLayout != null) {
            // Posting defers the ad request until the container is attached to the window, and
            // nothing is scheduled if the view is missing.
            containerLayout.post(new SplashAdLoader(this));
        }
    }

    @Override
    protected void initView() {
        setStatusBarTextColor(true);
        ServiceLocator.getMainProvider().setEnabled(false);
        containerLayout = findViewById(R.id.ll_container);
        backgroundView = findViewById(R.id.iv_background);
        progressCard = findViewById(R.id.cv_progress);
        progressBar = findViewById(R.id.pb_splash_progress);
        progressText = findViewById(R.id.tv_splash_progress);
        scheduleAdLoad();
    }

    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // Several paths can call this, so an already full bar is left untouched.
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
        progressText.setText(getString(R.string.module_main_splash_loading, "100%"));
    }

    final void startLoadingAnimator() {
        if (progressCard != null) {
            progressCard.setVisibility(View.VISIBLE);
        }
        backgroundView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // From 0 to 90 over 5000 ms is about 18 points per second. The animator never reaches 100
        // by itself, and loadingComplete supplies the last step.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5_000);
        loadingAnimator.addUpdateListener(new LoadingProgressUpdateListener(this));
        loadingAnimator.addListener(new LoadingAnimatorListener(this));
        loadingAnimator.start();
    }
}
