package com.ralrobex.module_main.ui;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.SplashState;

/**
 * Drives the splash ad: run() picks the skip view and loads either a full-screen or a splash ad,
 * and the other methods are callbacks that lead to activity.goNext().
 */
class SplashAdController implements Runnable {

    final SplashActivity activity;
    private boolean adLoaded;

    SplashAdController(SplashActivity activity) {
        this.activity = activity;
        adLoaded = false;
    }

    /**
     * Rounds to whole seconds, so 1499 ms shows as 1 and 1500 ms as 2.
     */
    final void updateSkipText(long millisUntilFinished) {
        activity.skipText.setBackgroundResource(R.drawable.rectangle_61000000_3);
        activity.skipText
                .setText(
                        String.format(
                                activity.getString(R.string.skip_ad),
                                Math.round(millisUntilFinished / 1000.0F)));
    }

    /**
     * Polls every 500 ms. Once it stops waiting it marks the ad done and moves on, either at once
     * if the ad has loaded or after showing full progress for 500 ms.
     */
    private void scheduleReadyCheck() {
        activity.rootLayout.postDelayed(
                () -> {
                    // keep waiting while busy, for at most 5 seconds after the ad request
                    if (LocaleSwitch.isBusy()
                            && System.currentTimeMillis() - activity.adRequestTime <= 5000L) {
                        scheduleReadyCheck();
                    } else {
                        SplashState.splashAdDone = true;
                        if (!adLoaded) {
                            activity.updateProgress(100);
                            activity.adContainer.postDelayed(() -> activity.goNext(), 500);
                        } else {
                            activity.goNext();
                        }
                    }
                },
                500);
    }

    /**
     * With the ad already loaded it moves on at once; otherwise it waits through the same busy
     * check as the timeout path.
     */
    final void onAdDismissed() {
        if (!adLoaded) {
            scheduleReadyCheck();
        } else {
            SplashState.splashAdDone = true;
            activity.goNext();
        }
    }

    final void waitThenCheck() {
        activity.startCountdown();
        scheduleReadyCheck();
    }

    /**
     * Only sets the flag; the next ready check or onAdDismissed call reads it to skip the final 500
     * ms delay.
     */
    final void onAdLoaded() {
        activity.updateProgress(100);
        adLoaded = true;
    }

    final void resumeSplash() {
        // Marks the ad done only if it has already loaded; otherwise a later check sets it.
        SplashState.splashAdDone = adLoaded;
        activity.skipText.setVisibility(View.VISIBLE);
        activity.startCountdown();
    }

    @Override
    public void run() {
        View skipView;
        // With ignoreSkip the hidden view is handed to the ad as its skip control, so the visible
        // countdown text is not used.
        if (activity.splashConfig.ignoreSkip) {
            skipView = activity.hiddenSkipView;
        } else {
            //开屏广告. 跟带倒计时
            skipView = activity.skipText;
        }
        skipView.setVisibility(View.VISIBLE);

        // Any sceneIdStart containing "full" is treated as a full-screen ad instead of a splash
        // ad.
        if (!TextUtils.isEmpty(activity.splashConfig.sceneIdStart)
                && activity.splashConfig.sceneIdStart.contains("full")) {
            //全屏广告
            activity.fullScreenAd = true;
            ServiceLocator.getAdProvider().showFullScreenAd(activity.splashConfig.sceneIdStart, activity, new SplashFullScreenAdListener(this));
        } else {
            //开屏广告
            String sceneIdStart;
            if (activity.alternateSceneIds) {
                // The counter is static, so alternation carries across splash screens: odd counts
                // use sceneIdStart1 and even counts use sceneIdStart2.
                SplashState.splashShowCount++;
                sceneIdStart = SplashState.splashShowCount % 2 == 1 ? activity.splashConfig.sceneIdStart1 : activity.splashConfig.sceneIdStart2;
            } else {
                sceneIdStart = activity.splashConfig.sceneIdStart;
            }
            ServiceLocator.getAdProvider()
                    .loadSplashAd(false, sceneIdStart, activity, activity.adContainer, skipView, new SplashAdListener(this));
        }
    }
}
