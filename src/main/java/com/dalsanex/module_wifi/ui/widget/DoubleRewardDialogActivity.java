/*
 * Shows a reward pop-up for a random bubble, which arrives as a Parcelable in the Intent built by
 * start. initView fills in the coin, multiplier and balance texts, counts the coin number up,
 * spins the light and loads a flow ad into the ad frame. Tapping "double" plays a video ad, and
 * the presenter later calls onDoubleSuccess or onError. On success the stored user is updated, the
 * doubled-reward screen opens and this one closes. Tapping "continue" shows a picture ad and
 * closes the screen.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.mvp.contract.DoubleRewardContract;
import com.dalsanex.module_wifi.mvp.presenter.DoubleRewardPresenter;

import java.util.Collections;
import java.util.List;

public class DoubleRewardDialogActivity extends BaseDialogActivity implements DoubleRewardContract.RewardView {

    GetRandomBubbleBean randomBubble;
    DoubleRewardContract.Presenter presenter;

    String pageUrl;

    public static void start(Context context, String rurl, GetRandomBubbleBean randomBubble) {
        if (context == null) return;
        Intent intent = new Intent(context, DoubleRewardDialogActivity.class);
        intent.putExtra("getRandomBubbleBean", randomBubble);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_double_reward;
    }

    @Override
    protected String getPath() {
        return "wifi_bubble_pop";
    }

    @Override
    protected List initPresenter() {
        presenter = new DoubleRewardPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {

        // Every view below reads fields of this bean, so initView needs the extra to be present.
        randomBubble = getIntent().getParcelableExtra("getRandomBubbleBean");

        ImageView lightView = findViewById(R.id.iv_light);
        TextView coinView = findViewById(R.id.tv_reward);
        TextView tokenView = findViewById(R.id.tv_token);
        TextView moneyView = findViewById(R.id.tv_money);
        TextView multiplierView = findViewById(R.id.tv_x3);
        TextView doubleView = findViewById(R.id.tv_double);
        TextView continueView = findViewById(R.id.tv_continue);
        FrameLayout flowLayout = findViewById(R.id.fl_ad);

        // For example, a doubleNum of 3 reads "X3".
        multiplierView.setText("X" + randomBubble.doubleNum);
        tokenView.setText(randomBubble.user.coin + "≈");
        moneyView.setText(randomBubble.user.coinCost + getString(R.string.rmb));

        startCoinAnimator(coinView, randomBubble.coin);
        AnimationUtils2.spinForward(lightView, 2400);

        continueView.setOnClickListener(v -> {
            // The ad is shown on the last activity because this screen finishes right after the
            // call.
            ServiceLocator.getAdManager().showAd(randomBubble.adSceneIdWifiGiftGotPic, BaseApplication.getInstance().getLastActivity(), new CoinCollectCallback(this));
            finish();
        });

        doubleView.setOnClickListener(v -> {
            // Disabling the button before the ad is requested stops repeated taps from playing
            // several videos.
            doubleView.setClickable(false);
            ServiceLocator.getStatistics().report(new DoubleClickReport(this));
            ServiceLocator.getAdManager().showAd(randomBubble.adSceneIdWifiGiftDoubleVideo, this, new DoubleVideoCallback(this, doubleView));
        });

        ServiceLocator.getAdManager().showAd(randomBubble.adSceneIdWifiGiftGotFlow, this, flowLayout, new FlowAdCallback(this));
        ServiceLocator.getStatistics().report(new PageShowReport(this));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showQuietMessage(e.getMessage());
    }

    @Override
    public void onDoubleSuccess(GetX2BubbleBean x2Bubble) {
        // The user from the doubling response is stored as JSON before the next screen opens, so
        // that screen starts from the updated balance. This screen's path is passed on as the
        // rurl.
        ServiceLocator.getUserManager().saveUser(new Gson().toJson(x2Bubble.user));
        DoubledRewardDialogActivity.start(this, getPath(), x2Bubble);
        // 打开二倍激励dialog后关闭
        finish();
    }

    private void startCoinAnimator(TextView textView, int coinCount) {
        // Posting defers the animation until the view is attached. The text counts from 0 up to
        // coinCount over 400 ms, with each value handled by CoinUpdateListener.
        textView.post(() -> {
            ValueAnimator animator = ValueAnimator.ofInt(0, coinCount);
            animator.setDuration(400);
            animator.addUpdateListener(new CoinUpdateListener(this, textView));
            animator.start();
        });
    }

    @Override
    protected void onDestroy() {
        // The destroy event is reported only when initView has loaded a bubble.
        if (randomBubble != null) {
            ServiceLocator.getStatistics().report(new DestroyReport(this));
        }
        super.onDestroy();
    }

    // back is ignored while the reward dialog is shown
    @Override
    public void onBackPressed() {
    }
}
