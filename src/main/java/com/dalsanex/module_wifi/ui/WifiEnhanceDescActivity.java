/*
 * Shows the current signal score from the score extra, then 1.5 seconds later plays a reward video
 * for the videoAd position and passes the flowAd position to its callback. System back is
 * disabled. start packs rurl, score and both ad ids into the intent and skips a null context.
 */
package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.AdHelper;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class WifiEnhanceDescActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_enhance_desc;
    }

    @Override
    protected String getPath() {
        return "wifi_check_mid";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String score = getIntent().getStringExtra("score");
        String videoPosId = getIntent().getStringExtra("videoAd");
        String flowPosId = getIntent().getStringExtra("flowAd");
        TextView scoreView = findViewById(R.id.tv_current_score);
        scoreView.setText(getString(R.string.module_wifi_current_signal_score, score));
        // The reward video is posted on the score view's handler to run 1500 ms later on the main
        // thread.
        scoreView.postDelayed(() -> AdHelper.getAdService().showRewardVideo(videoPosId, this, new FlowAdCallback(this, flowPosId)), 1500);
    }

    /**
     * Hardware back does nothing, so the screen stays open until the reward video flow moves on.
     */
    @Override
    public void onBackPressed() {
    }

    public static void start(Context context, String rurl, String score, String videoPositionId, String flowPositionId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WifiEnhanceDescActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("score", score);
        intent.putExtra("videoAd", videoPositionId);
        intent.putExtra("flowAd", flowPositionId);
        context.startActivity(intent);
    }
}
