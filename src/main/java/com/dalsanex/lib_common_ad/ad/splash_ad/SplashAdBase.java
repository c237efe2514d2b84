/*
 * Base class for splash ads. Subclasses implement show and report progress through protected
 * methods that log, send an event to the report service and forward to an optional
 * SplashAdCallback. shown and error share resultReported, so only the first outcome is reported.
 * dismissed has its own flag and reports once. tick, click, request and loaded are not gated.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

abstract public class SplashAdBase{
    /**
     * Claimed by the first shown or error. There is no forced path, so one instance never reports
     * both.
     */
    private AtomicBoolean resultReported = new AtomicBoolean(false);
    /**
     * Separate from resultReported, so a dismissal is still reported after a show or an error.
     */
    private AtomicBoolean dismissFlag = new AtomicBoolean(false);
    protected AdGroupBean.AdConfig config;
    private SplashAdCallback listener;
    public SplashAdBase(AdGroupBean.AdConfig config){
        this.config = config;
    }

    /**
     * Only forwarded to the listener. Ticks are neither logged nor reported.
     */
    protected void tick(long tick) {
        if (listener != null) {
            listener.onTick(tick);
        }
    }

    public abstract void show(Activity activity, ViewGroup container, View clickView);

    public void setListener(SplashAdCallback listener) {
        this.listener = listener;
    }

    protected void click(Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdClick " + config);
        ServiceLocator.getReportService().report(new ClickEvent(this, platformInfo));

        if (listener != null) {
            listener.onAdClick();
        }
    }

    protected void error(boolean back, String message, Map<String, String> platformInfo) {
        // For example, a late failure after an exposure returns here silently.
        if (!resultReported.compareAndSet(false, true)) {
            return;
        }
        LogUtils.print(" ========= onAdError " + config + " " + back + " " + message);
        ServiceLocator.getReportService().report(new ErrorEvent(this, message, back,platformInfo));

        if (listener != null) {
            listener.onError();
        }
    }


    /**
     * hasCache goes only to the listener; the report event carries platformInfo alone.
     */
    protected void request(boolean hasCache, Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdRequest " + config);
        ServiceLocator.getReportService().report(new RequestEvent(this, platformInfo));
        if (listener != null) {
            listener.onRequest(hasCache);
        }
    }

    protected void dismissed(Map<String, String> platformInfo) {
        // Repeated dismiss callbacks after the first are ignored.
        if (!dismissFlag.compareAndSet(false, true)) {
            return;
        }
        LogUtils.print(" ========= onAdDismissed " + config);
        ServiceLocator.getReportService().report(new DismissEvent(this, platformInfo));
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * 成功加载得到广告数据时调用，上报加载事件
     * 展示事件在{@link #shown(Map)}中上报
     */
    protected void loaded(Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdLoaded " + config);
        ServiceLocator.getReportService().report(new LoadedEvent(this, platformInfo));
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * 广告展示时调用，上报展示事件
     */
    protected void shown(Map<String, String> platformInfo) {
        // If error already claimed the flag, the exposure is neither reported nor forwarded.
        if(!resultReported.compareAndSet(false, true)){
            return;
        }
        LogUtils.print(" ========= onAdShow " + config);
        ServiceLocator.getReportService().report(new ShowEvent(this, platformInfo));

        if (listener != null) {
            listener.onSuccess();
        }
    }
}
