/*
 * Runs a Wi-Fi speed test screen: tapping the card asks the presenter for an ad position, starts
 * an endless animation and starts the speed test. The presenter reports download speed through
 * showProgress, which moves the gauge pointer and shows upload as a quarter of download, and
 * reports delay and jitter through showResult. finishTest opens the result screen only once an ad
 * position, non-empty delay and jitter, and the final progress flag are all present, so these
 * callbacks may arrive in any order; it then resets the display. A network listener toggles the
 * no-Wi-Fi layout and is unregistered when the view is destroyed.
 */
package com.dalsanex.module_wifi.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.EmptyUtils;
import com.ralrobex.lib_common.util.NetworkMonitor;
import com.ralrobex.lib_common.util.TextFormatter;
import com.ralrobex.lib_common.util.ThreadHelper;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.mvp.contract.ReviewWifiContract;
import com.dalsanex.module_wifi.mvp.presenter.ReviewWifiPresenterImpl;

import java.util.Collections;
import java.util.List;

@Route(path = "/wifi/fragment_review_wifi_test")
public class ReviewWifiTestFragment extends BaseFragment implements ReviewWifiContract.ReviewWifiView {
    TextView delayView, jitterView;
    private CardView testCard;
    private TextView testingView, downloadView, uploadView;
    private ImageView pointerView;
    private LinearLayout noWifiLayout;

    private ValueAnimator testAnimator;
    private String delay, jitter;
    private float downloadSpeed;
    private boolean returnedFromAd;
    private boolean testFinished;
    private GetWifiAdPositionBean adPosition;
    private ReviewWifiContract.ReviewWifiPresenter presenter;
    private NetworkChangeListener networkListener;

    @Override
    public String getPath() {
        return "review_wifi_test";
    }

    /**
     * Maps speed linearly onto 0–180 degrees with 60 as full scale, capped at 180; e.g. 15 gives
     * 45 and 90 gives 180. A negative speed would give a negative angle, which the caller clamps.
     */
    private float speedToAngle(float speed) {
        float angle = speed / 60 * 180;
        return Math.min(angle, 180);
    }

    /**
     * Shows the no-Wi-Fi layout only when hasWifi is false, and hides it otherwise.
     */
    final void updateNoWifiLayout(boolean hasWifi) {
        noWifiLayout.setVisibility(hasWifi ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_wifi_test;
    }

    @Override
    protected List createPresenters() {
        presenter = new ReviewWifiPresenterImpl();
        return Collections.singletonList(presenter);
    }

    /**
     * Shows the testing label and clears the finished flag and any earlier ad position, so
     * finishTest waits for fresh values. It then runs a one-second 0-to-1 animation that repeats
     * until showResult cancels it.
     */
    private void startTesting() {
        testingView.setVisibility(View.VISIBLE);
        testCard.setVisibility(View.GONE);
        testFinished = false;
        adPosition = null;
        // Cancelling the old animator first keeps two update loops from driving the view at once.
        if (testAnimator != null) {
            testAnimator.cancel();
        }
        testAnimator = ValueAnimator.ofFloat(0f, 1f);
        testAnimator.setDuration(1000);
        testAnimator.setRepeatCount(ValueAnimator.INFINITE);
        testAnimator.addUpdateListener(new TestingAnimationUpdater(this));
        testAnimator.start();
    }

    private void resetResults() {
        // Blank delay and jitter make finishTest return early until a new test reports them again.
        delay = jitter = "";
        downloadSpeed = 0;
        // After 500 ms the readings go back to 0.00 and the needle goes to -90 degrees, which is
        // speedToAngle(0) - 90, the zero end of the gauge.
        ThreadHelper.postDelayed(() -> {
            delayView.setText("0.00");
            jitterView.setText("0.00");
            downloadView.setText("0.00");
            uploadView.setText("0.00");
            pointerView.setRotation(-90f);
            testingView.setVisibility(View.GONE);
            testCard.setVisibility(View.VISIBLE);
        }, 500);
    }

    private void finishTest() {
        // Returns until an ad position and non-empty delay and jitter are all known.
        if (adPosition == null || !EmptyUtils.allNotEmpty(delay, jitter)) {
            return;
        }
        // testFinished is set only by the final progress callback and cleared when a test starts.
        if (testFinished) {
            // Passes download, upload as download / 4, and a 10M-wide band around download: speed
            // 37.8 casts to 37, so 37 / 10 * 10 = 30 and (3 + 1) * 10 = 40, giving "30M-40M".
            WifiTestCompleteActivity.start(getPath(), getContext(), delay, jitter,
                    TextFormatter.formatDecimalTwo(downloadSpeed),
                    TextFormatter.formatDecimalTwo(downloadSpeed / 4),
                    getString(R.string.module_wifi_network_speed_equivalent_broadband,
                            (((int) downloadSpeed / 10 * 10) +
                                    "M-" + (((int) downloadSpeed / 10 + 1) * 10) + "M")),
                    adPosition.adSceneIdWifiSpeedCheckFlow);
            // After launch, delay and jitter are blank again, so a later callback cannot open the
            // result screen a second time.
            resetResults();
        }
    }

    @Override
    protected void initViews(View view) {
        delayView = view.findViewById(R.id.tv_delay);
        jitterView = view.findViewById(R.id.tv_jitter);
        downloadView = view.findViewById(R.id.tv_download);
        uploadView = view.findViewById(R.id.tv_upload);
        pointerView = view.findViewById(R.id.iv_pointer);
        testCard = view.findViewById(R.id.cv_test);
        testingView = view.findViewById(R.id.tv_testing);
        noWifiLayout = view.findViewById(R.id.ll_no_wifi);
        // Each tap starts a new run: it requests an ad position, starts the animation and state
        // reset, then asks the presenter for a speed test with -1.
        testCard.setOnClickListener(v -> {
            presenter.getWifiAdPosition();
            startTesting();
            presenter.startSpeedTest(-1);
        });
        // The value registerListener returns sets the first Wi-Fi state, so the no-Wi-Fi layout is
        // correct before any change event.
        networkListener = new NetworkChangeListener(this);
        updateNoWifiLayout(NetworkMonitor.getInstance()
                .registerListener(getContext(), networkListener));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initViews, before the base class tears the view down.
        NetworkMonitor.getInstance().unregisterListener(networkListener);
        super.onDestroyView();
    }

    @Override
    public void showAdPosition(GetWifiAdPositionBean adPositionBean) {
        this.adPosition = adPositionBean;
    }

    @Override
    public void showResult(String delay, String jitter) {
        // A result ends the looping test animation.
        if (testAnimator != null) {
            testAnimator.cancel();
        }
        this.delay = delay;
        this.jitter = jitter;
        // String.valueOf turns a null value into the text "null".
        delayView.setText(String.valueOf(delay));
        jitterView.setText(String.valueOf(jitter));
        finishTest();
    }

    @Override
    public void showProgress(boolean finished, float speed) {
        // Negative speeds are stored as 0. The view updates are posted to the UI thread, so they
        // read downloadSpeed when they run, which may already be a later value.
        downloadSpeed = Math.max(0, speed);
        ThreadHelper.runOnUiThread(() -> {
            downloadView.setText(TextFormatter.formatDecimalTwo(downloadSpeed));
            uploadView.setText(TextFormatter.formatDecimalTwo(downloadSpeed / 4));
            pointerView.setRotation(Math.max(speedToAngle(downloadSpeed), 0) - 90f);
        });
        // Only the final progress callback sets testFinished and then tries to finish.
        if (finished) {
            testFinished = true;
            finishTest();
        }
    }

    @Override
    public void onLoadError(Throwable t) {
        // On a load error the ad position is fetched again a second later, while the view lives;
        // the retries have no limit.
        if (presenter != null) {
            testCard.postDelayed(() -> presenter.getWifiAdPosition(), 1000);
        }
    }

    /**
     * Only results that carry this code, 1001, are handled in onActivityResult.
     */
    private final int requestCode = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            returnedFromAd = true;
            // A matching result retries finishTest, which still needs all of its conditions.
            finishTest();
        }
    }
}
