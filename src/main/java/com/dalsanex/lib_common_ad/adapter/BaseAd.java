/*
 * Wraps one configured ad for its whole life: subclasses load and show it and report each event
 * through the on* methods, which log it, queue a report task on the shared executor and forward it
 * to the current callback. Close and non-silent error are terminal events that share the
 * resultReported flag, so only the first of them reaches the callback. The failed flag lets the
 * play sequence skip ads that failed, and the session id made at construction goes into the
 * reports built from this ad.
 */
package com.dalsanex.lib_common_ad.adapter;

import android.app.Activity;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.lib_common_ad.manager.AdHelper;
import com.dalsanex.lib_common_ad.manager.config.AdGroupLoader;
import com.provider.lib_provider.common_ad.callback.AdCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAd {

    /**
     * True after any error, a silent one included, and reset to false by onAdLoaded.
     */
    private boolean failed;
    /**
     * 广告是否已经结束
     */
    private boolean closed;

    public String type;
    public final AdGroupBean.AdConfig config;
    protected AdCallback callback;
    /**
     * Fresh for each instance from AdHelper.newSessionId, and sent as video_id in request reports.
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public BaseAd(AdGroupBean.AdConfig config, String type) {
        this.config = config;
        this.type = type;
        sessionId = AdHelper.newSessionId();
    }

    /**
     * 避免多次回调
     */
    private AtomicBoolean resultReported = new AtomicBoolean(false);

    public abstract void load(Activity activity);

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void onAdLoaded(final Object adBean, final Map<String, String> map) {
        failed = false;
        LogUtils.print(" ========= onAdLoaded " + config);
        // The text is built on the calling thread from adBean before both report tasks are queued.
        String data = ApiHelper.getText(new AdLoadedTextTask(this, adBean));
        ServiceLocator.getExecutor().execute(new AdLoadedReportTask(this, map), new AdLoadedParamsTask(this, data));
        if (callback != null) {
            callback.onLoaded();
        }
    }

    public void onAdClick(final Map<String, String> map) {
        LogUtils.print(" ========= onAdClick " + config);
        ServiceLocator.getExecutor().execute(new AdClickTask(this, map));
        if (callback != null) {
            callback.onClick();
        }
    }

    public void onAdClose(final boolean verify, final Map<String, String> map) {
        // Set before the single-report check, so even a repeated close marks the ad closed.
        closed = true;
        // Only the first of close and non-silent error gets past here; if an error came first, the
        // close is neither reported nor passed on. onSuccess fires whether or not the reward was
        // verified, since verification reaches the callback only through notifyRewardVerify.
        if (resultReported.compareAndSet(false, true)) {
            LogUtils.print(" ------- onAdClose " + config);
            ServiceLocator.getExecutor().execute(new AdCloseTask(this, verify, map));
            if (callback != null) {
                callback.onSuccess();
            }
            if ("video".equals(type)) {
                AdGroupLoader.report(config.adSlot, "1", config.platform, verify ? "1" : "0");
            }
        }
    }

    public void onAdError(boolean isNotify, final String message, final Map<String, String> map) {
        onAdError(isNotify, message, map, false);
    }

    // silent 为 true 时不做单次校验，也不通知回调
    protected void onAdError(boolean isNotify, final String message, final Map<String, String> map, boolean silent) {
        // A silent error leaves resultReported untouched, so a later close or error can still
        // notify the callback, yet it still marks the ad failed and queues the error report.
        if (!silent) {
            if (resultReported.compareAndSet(false, true)) {
            } else {
                return;
            }
        }
        failed = true;
        LogUtils.print(" ========= onAdError " + isNotify + " " + message + " " + config);
        ServiceLocator.getExecutor().execute(new AdErrorTask(this, message, isNotify, map));
        if (!silent) {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public abstract void show(Activity activity);

    protected void onAdRequest(Map<String, String> extras) {
        LogUtils.print(" ========= onAdRequest " + config);
        ServiceLocator.getExecutor().execute(new AdReportParams(this, extras));
    }

    public boolean isFailed() {
        return failed;
    }

    public void onAdShow(Map<String, String> extras) {
        LogUtils.print(" ========= onAdShow " + config);
        ServiceLocator.getExecutor().execute(new AdShowTask(this, extras));
        if (callback != null) {
            callback.onShow();
        }
    }

    public void notifyRewardVerify(boolean verify) {
        if (callback != null) {
            callback.onRewardVerify(verify);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void onSkippedVideo() {
        LogUtils.print(" ========= onSkippedVideo " + config);
    }

    public void onVideoComplete(Map<String, String> extras) {
        LogUtils.print(" ========= onVideoComplete " + config);
        ServiceLocator.getExecutor().execute(new VideoCompleteTask(this, extras));
    }
}
