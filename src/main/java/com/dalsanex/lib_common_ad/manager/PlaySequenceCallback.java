/*
 * Drives a list of ads one at a time as the callback each shown ad reports to. Each ad's end, or
 * its absence or failure, is written to the shared results array, which starts the next ad; once
 * the last slot is filled, the completion mode decides whether the caller gets onError or
 * onSuccess. Load and show events reach the caller once per sequence, while clicks and reward
 * checks pass through every time.
 */
package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrobex.lib_common.util.LogUtils;
import com.dalsanex.lib_common_ad.adapter.BaseAd;
import com.provider.lib_provider.common_ad.callback.AdCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Name: PlaySequenceCallback
 * Description: 播放顺序
 */
class PlaySequenceCallback implements AdCallback {

    final AdManager manager;
    final AdCallback callback;
    final int count;
    final String[] results;
    final List<BaseAd> ads;
    final Activity activity;
    final String mode;

    private final AtomicBoolean showOnce;
    private final AtomicBoolean loadOnce;

    PlaySequenceCallback(AdManager manager, AdCallback callback, int count, String[] results, List<BaseAd> ads, Activity activity, String mode) {
        this.manager = manager;
        this.callback = callback;
        this.count = count;
        this.results = results;
        this.ads = ads;
        this.activity = activity;
        this.mode = mode;

        // Both start true and the first compareAndSet flips them, so later loads or shows are
        // dropped.
        showOnce = new AtomicBoolean(true);
        loadOnce = new AtomicBoolean(true);
    }

    /**
     * Tries the ad at index, if there is one. A null or failed ad is counted as an error, which
     * moves on to the next one through recordResult.
     */
    void playFrom(int index) {
        // With count 0 nothing runs and the caller never gets a result.
        if (index >= count) {
            return;
        }
        BaseAd baseAd = ads.get(index);
        if (baseAd == null || baseAd.isFailed()) {
            recordResult(false);
        } else {
            manager.startAd(baseAd, activity, this);
        }
    }

    /**
     * Writes the outcome into the first empty slot. The last slot finishes the run, and any other
     * slot starts the following ad.
     */
    private void recordResult(boolean success) {
        // The slot is the first empty one, not one picked by ad index, so this stays in step only
        // while each ad reports one outcome. Null and failed ads recurse straight back through
        // playFrom: for [null, ok], slot 0 becomes error and ad 1 starts at once.
        for (int i = 0; i < count; i++) {
            if (!TextUtils.isEmpty(results[i])) {
                continue;
            }
            results[i] = success ? "success" : "error";
            LogUtils.print(" ==== 广告展示结束 " + i + " " + results[i] + " " + Arrays.toString(results));
            if (i == count - 1) {
                finish();
            } else {
                playFrom(i + 1);
                break;
            }
        }
    }

    private void finish() {
        LogUtils.print(" ==== 所有广告播放完毕 " + Arrays.toString(results));
        List<String> resultList = Arrays.asList(results);
        boolean callError;
        // Mode 1 needs the first ad to succeed, 2 needs every ad to succeed, 3 needs any success,
        // and any other value always succeeds; e.g. [error, success] gives onError for 1 and 2 and
        // onSuccess for 3.
        if (TextUtils.equals("1", mode)) {
            callError = !TextUtils.equals("success", results[0]);
        } else if (TextUtils.equals("2", mode)) {
            callError = resultList.contains("error");
        } else if (TextUtils.equals("3", mode)) {
            callError = !resultList.contains("success");
        } else {
            callError = false;
        }
        if (callError) {
            callback.onError();
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public void onClick() {
        callback.onClick();
    }

    @Override
    public void onError() {
        recordResult(false);
    }

    @Override
    public void onLoaded() {
        if (loadOnce.compareAndSet(true, false) && callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onRewardVerify(boolean verify) {
        callback.onRewardVerify(verify);
    }

    @Override
    public void onShow() {
        if (showOnce.compareAndSet(true, false)) {
            callback.onShow();
        }
    }

    @Override
    public void onSuccess() {
        recordResult(true);
    }
}
