/*
 * Plays a two-second Wi-Fi check animation: seven item icons spin while a score counts up from 30
 * to a random 92–98, and the presenter fetches ad positions at the same time. openNextPage moves
 * on only when score is positive and an ad position is present, so it is called again from
 * showAdPosition. score is set only outside this class. With the locale switch on, the next page
 * is the description screen; otherwise a report dialog and a reward video follow. Hardware back is
 * disabled.
 */
package com.dalsanex.module_wifi.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.router.AdHelper;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.WifiUtils;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.mvp.contract.WifiEnhanceContract;
import com.dalsanex.module_wifi.mvp.presenter.WifiEnhancePresenterImpl;
import com.dalsanex.module_wifi.ui.widget.GettingReportDialog;

import java.util.Collections;
import java.util.List;
import java.util.Random;

@Route(path = "/wifi/activity_wifi_enhance")
public class WifiEnhanceActivity extends BaseActivity implements WifiEnhanceContract.WifiEnhanceView {
    private WifiEnhanceContract.WifiEnhancePresenter presenter;
    private ImageView backView;
    /**
     * Stays 0 until code outside this class sets it, and openNextPage returns while it is 0 or
     * less.
     */
    int score;
    GetWifiAdPositionBean adPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_enhance;
    }

    @Override
    protected String getPath() {
        return "wifi_check";
    }

    @Override
    protected List initPresenter() {
        presenter = new WifiEnhancePresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(v -> finish());
        TextView enhanceScoreView = findViewById(R.id.tv_enhance_score);
        LinearLayout llWifi = findViewById(R.id.ll_wifi);
        ImageView[] items = {
                findViewById(R.id.iv_item_1),
                findViewById(R.id.iv_item_2),
                findViewById(R.id.iv_item_3),
                findViewById(R.id.iv_item_4),
                findViewById(R.id.iv_item_5),
                findViewById(R.id.iv_item_6),
                findViewById(R.id.iv_item_7),
        };
        // The Wi-Fi row shows only when the active network is Wi-Fi.
        llWifi.setVisibility(WifiUtils.isActiveNetworkWifi(this) ? View.VISIBLE : View.GONE);
        ObjectAnimator[] animators = new ObjectAnimator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = AnimationUtils2.spinForward(items[i], 500);
        }
        // nextInt(7) gives 0–6, so the target score is 92 to 98.
        int scorePercent = new Random().nextInt(7) + 92;
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(30, scorePercent)
                .setDuration(2000);
        scoreAnimator.addUpdateListener(new ScoreAnimationUpdater(this, enhanceScoreView));
        // Animates an int from -1 through 0 up to 6 over the same two seconds. 6 is the last index
        // of the seven items, and ScanAnimationUpdater receives each value with the animators and
        // views.
        ValueAnimator scanAnimator = ValueAnimator.ofInt(-1, 0, 6).setDuration(2000);
        scanAnimator.addUpdateListener(new ScanAnimationUpdater(this, animators, items));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scoreAnimator, scanAnimator);
        set.start();
        // The listener is added after start, but it still gets the end event, which comes two
        // seconds later.
        set.addListener(new ScanEndListener(this, scorePercent));

        // Runs during the animation; the reply comes back in showAdPosition, and a failure in
        // onLoadError.
        presenter.getWifiAdPosition();
    }


    /**
     * Hardware back does nothing. This class makes the back icon visible on a load error or when
     * the report dialog shows.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns until both score and adPosition are set. With the locale switch on, it hands the
     * score and both ad ids to the description screen and finishes. Otherwise it shows a report
     * dialog, reveals back and plays a reward video whose callback holds the dialog.
     */
    final void openNextPage() {
        if (score <= 0 || adPosition == null) {
            return;
        }
        if (LocaleSwitch.isEnabled()) {
            WifiEnhanceDescActivity.start(this, getPath(),
                    String.valueOf(score),
                    adPosition.adSceneIdWifiCheckVideo,
                    adPosition.adSceneIdWifiCheckedFlow);
            finish();
            return;
        }
        GettingReportDialog dialog = GettingReportDialog.create();
        dialog.show(getSupportFragmentManager(), GettingReportDialog.class.getCanonicalName());
        backView.setVisibility(View.VISIBLE);
        AdHelper.getAdService().showRewardVideo(adPosition.adSceneIdWifiCheckVideo, this, new DownloadAdCallback(this, dialog));
    }

    @Override
    public void showAdPosition(GetWifiAdPositionBean adPositionBean) {
        this.adPosition = adPositionBean;
        openNextPage();
    }

    /**
     * Back shows, so the user can leave while the ad position is fetched again a second later;
     * the retry ends with the screen.
     */
    @Override
    public void onLoadError(Throwable t) {
        backView.setVisibility(View.VISIBLE);
        if (presenter != null) {
            backView.postDelayed(() -> presenter.getWifiAdPosition(), 1000);
        }
    }
}
