package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.AppConfig;

/**
 * Runnable posted by HotRestartSplashActivity that picks an ad scene and requests it. Scenes
 * containing "full" load a full-screen ad with the progress animation, and all others load a
 * splash ad into the container. Once the ad has loaded, dismissal or failure closes the splash at
 * once. Before that, the bar jumps to 100% and the splash closes 500 ms later.
 */
class SplashAdLoader implements Runnable {
    private boolean adLoaded;
    final HotRestartSplashActivity activity;

    SplashAdLoader(HotRestartSplashActivity activity) {
        this.activity = activity;
        this.adLoaded = false;
    }

    final void onLoadingChanged(boolean isLoading) {
        // Progress animation starts when the splash ad stops loading.
        if (!isLoading) {
            activity.startLoadingAnimator();
        }
    }

    final void onAdDismissed() {
        // Not yet loaded: the 500 ms delay keeps the completed bar visible before closing.
        if (!adLoaded) {
            activity.loadingComplete();
            activity.containerLayout.postDelayed(() -> activity.finishSplash(), 500L);
        } else {
            activity.finishSplash();
        }
    }

    final void onAdFailed() {
        if (!adLoaded) {
            activity.loadingComplete();
            activity.containerLayout.postDelayed(() -> activity.finishSplash(), 500L);
        } else {
            activity.finishSplash();
        }
    }

    final void onAdLoaded() {
        activity.loadingComplete();
        adLoaded = true;
    }

    @Override
    public void run() {
        String sceneId = activity.getIntent().getStringExtra("sceneId");
        if (TextUtils.isEmpty(sceneId)) {
            // No scene given: alternate between the two configured hot-splash scenes
            ++AppConfig.hotSplashCount;
            // The counter is incremented first, so the first run (1) uses the odd scene, the
            // second (2) the even one, and so on, across every splash that has no sceneId.
            if (AppConfig.hotSplashCount % 2 == 1) {
                sceneId = AppConfig.hotSplashOddSceneId;
            } else {
                sceneId = AppConfig.hotSplashEvenSceneId;
            }
        }
        if (!TextUtils.isEmpty(sceneId) && sceneId.contains("full")) {
            activity.fullAdRequested = true;
            activity.startLoadingAnimator();
            ServiceLocator.getCommonAdProvider().loadFullAd(sceneId, activity, new HotRestartFullAdListener(this));
        } else {
            ServiceLocator.getCommonAdProvider().loadSplashAd(true, sceneId, activity, activity.containerLayout, null, new HotRestartAdListener(this));
        }
    }
}
