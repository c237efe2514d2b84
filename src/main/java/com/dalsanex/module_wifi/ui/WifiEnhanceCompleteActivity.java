/*
 * Shows the Wi-Fi check result: a random 90–98% speed-up figure, a card that opens the Wi-Fi speed
 * test, and a flow ad whose position id comes from the flowAd extra. The back icon appears at once
 * when the locale switch is on, otherwise after three seconds. Both the icon and system back
 * request an exit ad before closing.
 */
package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.router.AdHelper;
import com.ralrobex.lib_common.router.Router;
import com.dalsanex.module_wifi.R;

import java.util.List;
import java.util.Random;

public class WifiEnhanceCompleteActivity extends BaseActivity {
    private ImageView backView;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_enhance_complete;
    }

    @Override
    protected String getPath() {
        return "wifi_check_result";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String flowPosId = getIntent().getStringExtra("flowAd");
        backView = findViewById(R.id.iv_back);
        // A delay of 0 still posts, so the icon appears on a later main-thread pass, not at once.
        backView.postDelayed(() -> backView.setVisibility(View.VISIBLE), LocaleSwitch.isEnabled() ? 0 : 3000);
        backView.setOnClickListener(v -> {
            // finish runs right after the exit ad is requested, without waiting for its callback.
            AdHelper.getExitAdService().showExitAd(new ExitAdCallback(this));
            finish();
        });
        ((TextView) findViewById(R.id.tv_speed)).setText(getString(R.string.module_wifi_speed_increased_by, (new Random().nextInt(9) + 90) + "%"));
        findViewById(R.id.cv_speed_test).setOnClickListener(v -> {
            Router.openWifiTest(getPath());
        });
        LinearLayout llAd = findViewById(R.id.ll_ad);
        AdHelper.getAdService().showFlowAd(false, flowPosId, this, llAd, new AdLayoutCallback(this));
    }

    @Override
    public void onBackPressed() {
        // System back does nothing until the back icon is visible, so both exits wait through the
        // same delay.
        if (backView == null || backView.getVisibility() != View.VISIBLE) {
            return;
        }
        AdHelper.getExitAdService().showExitAd(new BackPressAdCallback(this));
        super.onBackPressed();
    }

    /**
     * A null context is skipped. The flow ad id travels as the flowAd extra that initView reads.
     */
    public static void start(Context context, String rurl, String flowAdPosId) {
        if (context != null) {
            Intent intent = new Intent(context, WifiEnhanceCompleteActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("flowAd", flowAdPosId);
            context.startActivity(intent);
        }
    }
}
