/*
 * Base class for ads attached into a caller's container. Subclasses implement attach, and their
 * SDK callbacks call the protected event methods. Each of those methods logs, sends an event to
 * the report service from ServiceLocator, then forwards to the optional AttachAdCallback. show and
 * the plain error path share one resultReported flag, so only whichever comes first is reported
 * unless error is forced. request, loaded, click and dislike are not gated and report on every
 * call.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.callback.AttachAdCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AttachAd {

    /**
     * Can stay null. Every forward checks it at call time, so events fired before setListener
     * reach only the report service.
     */
    protected AttachAdCallback listener;
    protected AdGroupBean.AdConfig config;
    /**
     * Claimed by the first show or non-forced error and never cleared, so these two paths report
     * at most one outcome per instance.
     */
    private AtomicBoolean resultReported = new AtomicBoolean(false);
    
    public AttachAd(AdGroupBean.AdConfig config) {
        this.config = config;
    }

    public abstract void attach(Activity activity, ViewGroup container);

    public void setListener(AttachAdCallback listener) {
        this.listener = listener;
    }

    protected void dislike(String message, Map<String, String> platformInfo) {
        LogUtils.print(" ========= onDislike "+message+" "+ config);
        ServiceLocator.getReportService().report(new DislikeEvent(this, platformInfo));

        if (listener != null) {
            listener.onDislike();
        }
    }

    protected void click(Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdClick " + config);
        ServiceLocator.getReportService().report(new ClickEvent(this, platformInfo));

        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * forceNotify is false, so this error is dropped once show or an earlier error has claimed the
     * result.
     */
    protected void error(boolean back, String message, Map<String, String> platformInfo) {
        error(back, message, platformInfo, false);
    }

    protected void error(boolean back, String message, Map<String, String> platformInfo, boolean forceNotify) {
        // With forceNotify true, short-circuiting skips compareAndSet and leaves the flag unset. A
        // forced error followed by show therefore reports both.
        if (forceNotify || resultReported.compareAndSet(false, true)) {
            LogUtils.print(" ========= onAdError " + back + " " + message + " " + config);
            ServiceLocator.getReportService().report(new ErrorEvent(this, message, back, platformInfo));

            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * 成功加载得到广告数据时调用，上报加载事件
     * 展示事件在{@link #show(Map)}中上报
     */
    protected void loaded(Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdLoaded " + config);
        ServiceLocator.getReportService().report(new LoadedEvent(this, platformInfo));
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * 开始请求广告
     */
    protected void request(Map<String, String> platformInfo) {
        LogUtils.print(" ========= onAdRequest " + config);
        ServiceLocator.getReportService().report(new RequestEvent(this, platformInfo));
    }

    /**
     * 广告展示时调用，上报展示事件
     */
    protected void show(Map<String, String> platformInfo) {
        // For example, after a render failure has already called error, a later exposure returns
        // here without reporting a show.
        if(!resultReported.compareAndSet(false, true)){
            return;
        }

        LogUtils.print(" ========= onAdShow " + config);
        ServiceLocator.getReportService().report(new ShowEvent(this, platformInfo));
        if (listener != null) {
            listener.onSuccess();
            // Sent only after a successful show. This reads config.isTouch, so config must not be
            // null on this path.
            listener.isTouch(config.isTouch);
        }
    }
}
