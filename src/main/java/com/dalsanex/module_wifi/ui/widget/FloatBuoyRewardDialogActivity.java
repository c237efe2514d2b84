/*
 * Shows a gift pop-up whose pulsing open button starts a rewarded video ad. A flow ad is loaded
 * into the ad frame from the start. The close button appears after a timer, and a fake progress
 * bar fills while the video is fetched. The presenter then calls either onFloatSuccess, which
 * saves the user and hands off to the shared reward screen, or onFloatError, which restores the
 * buttons through resetView. timerDisposable, loadingAnimator and the view fields are shared
 * between these steps.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.mvp.contract.FloatBuoyContract;
import com.dalsanex.module_wifi.mvp.presenter.FloatBuoyPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FloatBuoyRewardDialogActivity extends BaseDialogActivity implements FloatBuoyContract.RewardView {

    private Disposable timerDisposable;
    private ImageView openView;
    private ImageView closeView;

    private FrameLayout progressLayout;
    ProgressBar progressBar;
    ValueAnimator loadingAnimator;

    private String videoSceneId;

    FloatBuoyContract.Presenter presenter;

    public static void startActivity(Context context, String rurl, String flowSceneId, String videoSceneId) {
        if (context == null) return;
        Intent intent = new Intent(context, FloatBuoyRewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("flowSceneId", flowSceneId);
        intent.putExtra("videoSceneId", videoSceneId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_dialog_bubble_reward;
    }

    @Override
    protected String getPath() {
        return "global_buoy_gift_guide";
    }

    @Override
    protected List initPresenter() {
        presenter = new FloatBuoyPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        String flowSceneId = getIntent().getStringExtra("flowSceneId");

        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        // The progress area stays hidden until the open button is tapped.
        progressLayout.setVisibility(View.GONE);

        openView = findViewById(R.id.iv_open);
        openView.setOnClickListener( v -> clickOpen());

        AnimationUtils2.pulseScale(openView, 3000, 0.75f, 1f, 0.75f);

        // the close button appears after 3 seconds and becomes clickable 2 seconds later
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe( aLong -> {
            LogUtils.print(" ======= 计时3秒结束 ========");
            // closeView is assigned further down in initView. This works because the timer
            // callback runs 3 seconds later on the main thread, after initView has returned.
            closeView.setVisibility(View.VISIBLE);
            closeView.setClickable(false);
            closeView.postDelayed( () ->
                closeView.setClickable(true), 2000);
        });

        FrameLayout flowLayout = findViewById(R.id.fl_ad);
        ServiceLocator.getAdManager().showAd(flowSceneId, this, flowLayout, new FloatAdCallback(this));

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new CloseReport(this));
            finish();
        });
    }

    private void clickOpen() {

        ServiceLocator.getStatistics().report(new ClickOpenReport(this));

        // Disposing the timer stops the close button from reappearing in the middle of loading if
        // the user taps open before 3 seconds have passed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        openView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();

        // The video ad is requested 1000 ms after the tap, while the progress animation is already
        // running.
        progressLayout.postDelayed(() -> ServiceLocator.getAdManager().showAd(videoSceneId, this, new OpenAdCallback(this)), 1000);

    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // The animator stops at 90, never 100, over 5000 ms. Only loadingComplete takes the bar to
        // 100.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new LoadingUpdateListener(this));
        loadingAnimator.addListener(new LoadingEndListener(this));
        loadingAnimator.start();
    }

    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // If the bar already shows 100 or more, it is left as it is.
        if (progressBar.getProgress() >= 100) return;

        progressBar.setProgress(100);
    }

    @Override
    public void onFloatSuccess(GlobalFloatReceive floatReceive) {
        // The returned user is saved as JSON before the reward screen opens, and this screen's
        // path is passed on as the referrer.
        ServiceLocator.getUserManager().saveUser(new Gson().toJson(floatReceive.user));
        RewardDialogActivity.start(this, getPath(), "new_walk_move_gift_pop", floatReceive.coin, floatReceive.sceneId, "");
        finish();
    }

    @Override
    public void onFloatError(Throwable e) {
        ToastUtil.showQuietMessage(e.getMessage());
        resetView();
    }

    /**
     * Cancelling the animator first stops later updates from moving the bar again after it has
     * been set back to 0.
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }

        progressBar.setProgress(0);
        progressLayout.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openView.setVisibility(View.VISIBLE);
    }

    // back is ignored while the reward dialog is shown
    @Override
    public void onBackPressed() {
    }
}
