/*
 * Loads a GroMore splash ad and shows it in a container. show first waits for mediation config by
 * handing its arguments to ConfigLoadCallback and returning. It then measures the container or
 * display and reports the request with a cache flag. It either uses an ad from AdHelper's cache or
 * starts a load with a 15000 ms timeout. onSplashAdLoaded runs its body once per instance: it
 * reports loaded, attaches GroMoreSplashListener, shows the ad in the stored container and ties
 * destroy to the activity's ON_DESTROY.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.manager.AdHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class GroMoreSplashAd extends SplashAdBase{
    /**
     * Replaced by the cached ad on a cache hit, and set to null when the activity is destroyed.
     */
    GMSplashAd splashAd;

    /**
     * Stored by show because onSplashAdLoaded needs them later, from a callback.
     */
    Activity activity;
    ViewGroup container;
    int width,height;

    /**
     * Starts true. The first onSplashAdLoaded clears it, and later calls only log.
     */
    private final AtomicBoolean awaitingLoad = new AtomicBoolean(true);

    public GroMoreSplashAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    final void onSplashAdLoaded(){
        if (awaitingLoad.compareAndSet(true, false)) {
            // Reported as a non-back error, which claims SplashAdBase's result flag, so any later
            // shown is dropped.
            if (splashAd == null) {
                error(false, "加载失败 TTSplashAd 为null", null);
                return;
            }

            loaded(new GroMoreSplashLoadedEvent(this));

            // Set before showAd so that events fired while showing reach the listener.
            splashAd.setAdSplashListener(new GroMoreSplashListener(this));
            splashAd.showAd(container);

            // Only AppCompatActivity hosts get automatic destroy; other activities keep the ad
            // until it is released elsewhere.
            if(activity instanceof AppCompatActivity){
                LogUtils.print(" 开屏广告Activity 注册生命周期监听 ");
                ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver(){

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    void onDestroy(){
                        LogUtils.print(" 开屏广告Activity 销毁了 ===== "+(splashAd == null));
                        if (splashAd != null) {
                            splashAd.destroy();
                            splashAd = null;
                        }

                        ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                    }
                });
            }
        } else {
            LogUtils.print(" ==== GroMore 开屏 onSplashAdLoadedComplete 第二次调用");
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container, View clickView) {
        // Until mediation config has loaded, nothing is measured or requested.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new ConfigLoadCallback(this,activity,container,clickView));
            return;
        }

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;

        // Container size overrides display size only when it is laid out, checked separately per
        // axis. For example, a 1080×0 container gives width 1080 and the display height.
        if (container.getWidth() > 0) {
            width = container.getWidth();
        }
        if (container.getHeight() > 0) {
            height = container.getHeight();
        }
        this.activity = activity;
        this.container = container;
        this.width = width;
        this.height = height;
        String uid = ServiceLocator.getUserService().getUid();
        // Created before the cache check and replaced at the cache-hit branch if a cached ad
        // exists.
        splashAd = new GMSplashAd(activity, config.codeId);

        GMAdSlotSplash splashSlot = new GMAdSlotSplash.Builder()
                .setBidNotify(true)
                // 设置预渲染 view 大小
                .setImageAdSize(width,height)
                .setUserID(uid)
                .setTimeOut(15000)
                .setDownloadType(LocaleSwitch.needDownloadConfirm() ? 1 : 0)
                .setSplashButtonType(LocaleSwitch.needDownloadConfirm() ? 2 : 1)
                .build();

        GMSplashAd cachedAd = AdHelper.getCachedSplashAd(config.codeId);

        LogUtils.print(" ==== GroMore 是否从缓存中获取的开屏 ===== "+(cachedAd != null)+" "+config.codeId);

        // Reported for both paths. hasCache reaches only the listener's onRequest, not the report
        // event.
        request((cachedAd != null), null);
        if (cachedAd != null) {
            splashAd = cachedAd;
            // A cached ad goes through onSplashAdLoaded synchronously, without loadAd.
            onSplashAdLoaded();
            return;
        }

        splashAd.loadAd(splashSlot, null,new SplashLoadListener(this));
    }
}
