/*
 * Wraps a reward-ad callback so the caller hears at most one of onError or onSuccess. It also
 * counts a shown ad as a success once the owning activity resumes. Click, load, show and reward
 * events pass straight through whenever a callback is present. Only an AppCompatActivity gets the
 * lifecycle observer that produces this automatic success. The awaitingResult flag is shared by
 * onError, onSuccess and the observer's resume handler.
 */
package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.ThreadHelper;
import com.provider.lib_provider.common_ad.callback.RewardAdCallback;

import java.util.concurrent.atomic.AtomicBoolean;

class LifecycleAdCallback implements RewardAdCallback {
    final CommonAdProviderImpl provider;
    final RewardAdCallback callback;
    final Activity activity;
    /**
     * compareAndSet makes the check and the flip a single step, so two results arriving together
     * still let only one through.
     */
    private final AtomicBoolean awaitingResult;

    LifecycleAdCallback(CommonAdProviderImpl provider, RewardAdCallback callback, Activity activity) {
        this.provider = provider;
        this.callback = callback;
        this.activity = activity;
        // The first onError or onSuccess flips it to false.
        awaitingResult = new AtomicBoolean(true);
    }

    @Override
    public void onClick() {
        if (callback != null) callback.onClick();
    }

    @Override
    public void onError() {
        if (awaitingResult.compareAndSet(true, false) && callback != null) callback.onError();
    }

    @Override
    public void onLoaded() {
        if (callback != null) callback.onLoaded();
    }

    @Override
    public void onRewardVerify(boolean rewardSuccessful) {
        if (callback != null) callback.onRewardVerify(rewardSuccessful);
    }

    @Override
    public void onShow() {
        if (callback != null) callback.onShow();

        // Once the activity resumes, report success after a short delay unless it is destroyed first.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                private final Runnable successRunnable = () -> onSuccess();

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onResume() {
                    // The observer stays until the activity is destroyed, so onDestroy can still
                    // cancel the success posted here; awaitingResult lets only one success through.
                    LogUtils.print(" ==== activity ============= onResume " + activity.getLocalClassName());

                    if (awaitingResult.get()) {
                        // Each resume while still awaiting posts successRunnable again, after 3000
                        // ms.
                        ThreadHelper.postDelayed(successRunnable, 3000);
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    LogUtils.print(" ==== activity ============= onDestroy " + activity.getLocalClassName());
                    // An activity destroyed within 3000 ms of resuming therefore reports no
                    // success through this path.
                    ThreadHelper.removeCallbacks(successRunnable);
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                }
            });
        }
    }

    @Override
    public void onSuccess() {
        // Whichever of onSuccess and onError first flips the flag gives the caller its only
        // result; later calls of either are dropped.
        if (awaitingResult.compareAndSet(true, false) && callback != null) callback.onSuccess();
    }
}
