/*
 * Shows the result screen after a reward has been doubled, using the bubble passed as a Parcelable
 * by start. initView fills in the balance texts, counts the coin number up, spins the light and
 * loads a flow ad. Confirming shows a picture ad and closes the screen. This screen uses no
 * presenter, and back presses are ignored.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class DoubledRewardDialogActivity extends BaseDialogActivity {

    GetX2BubbleBean bubble;

    String pageUrl;

    public static void start(Context context, String rurl, GetX2BubbleBean x2Bubble) {
        if (context == null) return;
        Intent intent = new Intent(context, DoubledRewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("getX2BubbleBean", x2Bubble);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_doubled_reward;
    }

    @Override
    protected String getPath() {
        return "wifi_bubble_double_pop";
    }

    @Override
    protected List initPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }

    @Override
    protected void initView() {
        bubble = getIntent().getParcelableExtra("getX2BubbleBean");


        ImageView lightView = findViewById(R.id.iv_light);
        TextView coinView = findViewById(R.id.tv_reward);
        TextView tokenView = findViewById(R.id.tv_token);
        TextView moneyView = findViewById(R.id.tv_money);
        TextView confirmView = findViewById(R.id.tv_confirm);
        FrameLayout flowLayout = findViewById(R.id.fl_ad);

        tokenView.setText(bubble.user.coin + "≈");
        moneyView.setText(bubble.user.coinCost + getString(R.string.rmb));

        startCoinAnimator(coinView, bubble.coin);
        AnimationUtils2.spinForward(lightView, 2400);

        confirmView.setOnClickListener(v -> {
            // The picture ad goes to the last activity because this screen finishes immediately
            // after the call.
            ServiceLocator.getAdManager().showAd(bubble.adSceneIdWifiGiftDoubledPic, BaseApplication.getInstance().getLastActivity(), new DoubledCoinCollectCallback(this));
            finish();
        });

        ServiceLocator.getAdManager().showAd(bubble.adSceneIdWifiGiftDoubledFlow, this, flowLayout, new DoubledFlowAdCallback(this));

        ServiceLocator.getStatistics().report(new DoubledPageShowReport(this));
    }

    private void startCoinAnimator(TextView textView, int coinCount) {
        // The view is animated from 0 up to bubble.coin over 400 ms once it is attached, and
        // DoubledCoinUpdateListener receives each value.
        textView.post(() -> {
            ValueAnimator animator = ValueAnimator.ofInt(0, coinCount);
            animator.setDuration(400);
            animator.addUpdateListener(new DoubledCoinUpdateListener(this, textView));
            animator.start();
        });
    }

    @Override
    protected void onDestroy() {
        // Unlike the double-reward screen, this report is sent without first checking the bubble.
        ServiceLocator.getStatistics().report(new DoubledDestroyReport(this));
        super.onDestroy();
    }

    // back is ignored while the reward dialog is shown
    @Override
    public void onBackPressed() {
    }
}
