/*
 * Shows a newcomer red-envelope dialog whose award is received after a full-screen video ad. In
 * initView a forced-sign setting starts a 5-second visible countdown that receives the award by
 * itself, otherwise a silent 3-second timer runs. Tapping receive, or the countdown ending, hides
 * the buttons, runs a loading bar from 0 to 90 over 5 seconds, shows the video ad after 1 second
 * and brings back the close button after 10 seconds. The presenter's award result either saves the
 * user and opens NewcomerRewardActivity3 or shows the error and resets the view. Closing shows a
 * full-screen ad on the last activity and posts a result event on RxBus.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ChannelCheck;
import com.ralrobex.lib_common.util.DoubleClickChecker;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;
import com.ralrobex.module_main.mvp.presenter.NoviceRedBagPresenterImpl;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewcomerRedEnvelopeDialogActivity2 extends BaseDialogActivity implements NoviceRedBagContract.View {

    /**
     * A null context makes this a no-op; initView reads noviceRedBag back without a null check.
     */
    public static void start(Context context, CommonLoadBean.NoviceRedBag noviceRedBag, String rurl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewcomerRedEnvelopeDialogActivity2.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("noviceRedBag", noviceRedBag);
        context.startActivity(intent);
    }

    CommonLoadBean.NoviceRedBag redBag;
    NoviceRedBagContract.Presenter presenter;
    ProgressBar progressBar;
    ValueAnimator loadingAnimator;
    private FrameLayout progressContainer;

    private ImageView closeButton;
    private ImageView receiveButton;
    private TextView descText;
    private Disposable countdownDisposable;
    private TextView countdownText;

    /**
     * Loading shows the bar and description and hides the receive button, and the reverse when not
     * loading; INVISIBLE keeps the layout from shifting.
     */
    private void setLoadingVisible(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            descText.setVisibility(View.VISIBLE);
            receiveButton.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            descText.setVisibility(View.INVISIBLE);
            receiveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the 0-to-90 animation and jumps the bar to 100, skipping the set when it is already
     * there.
     */
    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    private void requestAward() {
        // Keyed on this activity, so a second request within the default window is dropped, for
        // example a tap arriving as the countdown also fires.
        if (DoubleClickChecker.isDoubleClickWithinDefault(this.hashCode())) {
            return;
        }
        ServiceLocator.getStatProvider().report(new ReceiveAwardClickStat(this));
        // Stops any running countdown so it cannot request the award a second time.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            countdownText.setVisibility(View.INVISIBLE);
        }
        receiveButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        startLoadingAnimator();

        progressContainer.postDelayed(
                () -> ServiceLocator.getAdProvider().showFullScreenAd(redBag.sceneIdGetAward, this, new RedBagVideoAdListener(this)), 1000);
        // 5000 * 2 gives a 10-second wait before the close button returns, so the user can leave
        // if the flow stalls.
        progressContainer.postDelayed(
                () -> closeButton.setVisibility(View.VISIBLE), 5000 * 2);
    }

    /**
     * Puts the screen back to its idle state: animation stopped, bar at 0, receive button shown
     * again.
     */
    final void resetView() {
        //重置动画
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        progressBar.setProgress(0);
        setLoadingVisible(false);
    }

    private void startLoadingAnimator() {
        setLoadingVisible(true);
        // The animator stops at 90 over 5 seconds, leaving the last 10 percent for loadingComplete
        // to fill.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new LoadingUpdateListener(this));
        loadingAnimator.addListener(new LoadingEndListener(this));
        loadingAnimator.start();
    }

    @Override
    public void onAwardSuccess(NoviceRedBagGetBean noviceRedBagGetBean) {
        // The user object from the award response is stored as its Gson JSON form.
        ServiceLocator.getUserProvider().saveUserInfo(new Gson().toJson(noviceRedBagGetBean.user));

        // The reward screen gets the coin and money from the red bag passed in, not from the award
        // response.
        NewcomerRewardActivity3
                .startActivity(this,
                        redBag.coin, redBag.money, getPath());
        finish();
    }

    @Override
    public void onAwardError(Throwable error) {
        ToastUtil.showQuietMessage(error.getMessage());
        // After a failed award the user can tap receive again, since resetView shows the button.
        resetView();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown or 3-second timer so it does not fire after the activity is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_newcomer_red_envelope2;
    }

    @Override
    protected String getPath() {
        return "new_gift";
    }

    @Override
    protected List initPresenter() {
        // The presenter is kept in a field so it can be used here as well as handed to the base
        // class in the list.
        presenter = new NoviceRedBagPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        redBag = getIntent().getParcelableExtra("noviceRedBag");
        progressContainer = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        descText = findViewById(R.id.tv_desc);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getStatProvider().report(new RedBagCloseClickStat(this));
            // The close ad is shown on the application's last activity because this one finishes
            // right after.
            ServiceLocator.getAdProvider().showFullScreenAd(redBag.sceneIdNRBClose, BaseApplication.getInstance().getLastActivity(), new RedBagCloseAdListener(this));
            finish();
            RxBus.getDefault().post("newcomer_reward_dialog_activity_result", null);
        });
        receiveButton = findViewById(R.id.iv_receive);
        countdownText = findViewById(R.id.tv_countdown);
        // On this channel check the forced-sign flag is overridden to "0", so the countdown never
        // runs there.
        if (ChannelCheck.isNoForceSignChannel()) {
            redBag.forceSign = "0";
        }
        if ("1".equals(redBag.forceSign)) {
            countdownText.setVisibility(View.VISIBLE);
            //倒计时
            countdownDisposable = Observable.intervalRange(0, 6, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(elapsed -> {
                        // intervalRange emits 0 to 5 one second apart, starting at once, so left
                        // counts 5, 4, 3, 2, 1 on screen and reaches 0 after 5 seconds, when the
                        // award is requested.
                        long left = 5 - elapsed;
                        LogUtils.print(" ======= 正在倒计时 " + elapsed + " " + left);
                        if (left > 0) {
                            countdownText.setText(getString(R.string.module_main_auto_receive_award, String.valueOf(left)));
                        } else if (left == 0) {
                            //倒计时结束. 领取红包
                            countdownText.setVisibility(View.INVISIBLE);
                            requestAward();
                        }
                    });
        } else {
            countdownText.setVisibility(View.INVISIBLE);
            // This timer only logs; keeping it in countdownDisposable lets the receive tap and
            // onDestroy dispose it the same way.
            countdownDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        LogUtils.print(" ======= 计时3秒结束 ========");
                    });
        }
        receiveButton.setOnClickListener(v -> {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
                countdownText.setVisibility(View.INVISIBLE);
            }
            requestAward();
        });
        ServiceLocator.getStatProvider().report(new RedBagShowStat(this));
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        // The native ad for the alert scene is loaded into the fl_ad container.
        ServiceLocator.getAdProvider().loadNativeAd(true, false, redBag.sceneIdAlert, this, adContainer, new RedBagAdListener(this));
        ServiceLocator.getStatProvider().report(new RedBagAdStat(this));
        //看视频领取奖励，需要预加载
        ServiceLocator.getAdProvider().preloadAd(this, redBag.sceneIdGetAward);
        setLoadingVisible(false);
    }
}
