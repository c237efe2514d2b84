/*
 * Runnable that loads one GroMore native feed ad into a container for a NativeAttachAd. run sizes
 * the request from the container or the screen and reports the request. It then either takes a
 * cached ad from AdHelper or starts a network load with NativeLoadListener. handleLoaded accepts
 * one load, reports it, installs the dislike and event listeners, and schedules render after the
 * owner's renderDelayMs. Lifecycle and attach-state listeners share the nativeAd field to pause,
 * resume and destroy it.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.lib_common.platform.ChannelManager;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.manager.AdHelper;

import io.reactivex.disposables.Disposable;

import java.util.Random;

class GroMoreNativeLoader implements Runnable {
    final Activity activity;
    final ViewGroup container;
    final NativeAttachAd owner;

    /**
     * Null means no ad yet or already destroyed. Every use in this class checks for null first.
     */
    GMNativeAd nativeAd;
    Disposable disposable;

    GroMoreNativeLoader(NativeAttachAd owner, ViewGroup container, Activity activity){
        this.owner = owner;
        this.container = container;
        this.activity = activity;
    }

    final void handleLoaded(){
        // Only the call that flips owner.loading from true to false continues, so the owner must
        // set loading to true before run. Later calls only log.
        if (!owner.loading.compareAndSet(true, false)) {
            LogUtils.print(" ==== GroMore 信息流 onNativeAdLoaded 第二次调用");
            return;
        }

        LogUtils.print(" ==== GroMore 信息流 onNativeAdLoaded ");
        if (nativeAd == null) {
            // An empty load is reported as a non-back error, which claims the owner's result flag.
            owner.error(false, "拉取到的广告为空", null);
            return;
        }
        owner.loaded(new LoadedCallback(this));
        nativeAd.setDislikeCallback(activity,new GroMoreDislikeCallback(this));
        nativeAd.setNativeAdListener(new NativeAdEventListener(this));

        // Rechecks nativeAd because a dislike or activity destroy during the delay may have
        // cleared it.
        container.postDelayed(() -> {
            if (nativeAd == null) {
                return;
            }
            nativeAd.render();
        }, owner.renderDelayMs);
    }

    @Override
    public void run() {
        // 模板渲染
        int width = container.getWidth();
        // An unlaid-out container reports 0 width, so this falls back to screen width minus 88 dp.
        // If the conversions use density 3, a 1080 px screen gives 816 px, then 272 dp below.
        if (width <= 0) {
            width = ChannelManager.getScreenWidth(activity) - DensityUtil.dp2px(activity, 88.0F);
        }
        // A zero width is passed as it is, without conversion.
        if (width != 0) {
            width = DensityUtil.px2dp(activity, width);
        }

        LogUtils.print(" -------- 请求的宽高 " + width+"  "+container.getWidth());

        AdGroupBean.AdConfig config = owner.config;

        GMUnifiedNativeAd unified = new GMUnifiedNativeAd(activity, config.codeId);
        GMAdSlotNative nativeSlot = new GMAdSlotNative.Builder()
                .setBidNotify(true)
                // 设置预渲染 view 大小
                .setImageAdSize(width, 0)
                .setDownloadType(LocaleSwitch.needDownloadConfirm() ? 1 : 0)
                .setAdCount(1)
                .build();

        owner.request(null);

        // Checked after the request is reported, so cache hits still produce a request event.
        nativeAd = AdHelper.getCachedNativeAd(config.codeId);

        LogUtils.print(" ==== gromore 原生广告 获取的的是缓存的吗 " + (nativeAd != null));

        if(nativeAd != null){
            // A preloaded cached ad renders after a random 800–1199 ms delay, since nextInt(400)
            // gives 0–399. The listener is told that delay. Otherwise renderDelayMs keeps the
            // owner's value.
            if(owner.preload){
                owner.delayed = true;
                owner.renderDelayMs = new Random().nextInt(400) + 800;
                if (owner.listener != null) owner.listener.onRenderDelay(true, owner.renderDelayMs);
            }
            // On a cache hit, handleLoaded runs synchronously inside run.
            handleLoaded();
        }else{
            unified.loadAd(nativeSlot, new NativeLoadListener(this, unified));
        }

        // Only AppCompatActivity hosts get pause, resume and destroy handling here.
        if(activity instanceof AppCompatActivity){
            LogUtils.print(" 广告Activity 注册生命周期监听 ");
            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver(){

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy(){
                    LogUtils.print(" 广告Activity 销毁了 ===== ");
                    // Destroying and nulling the ad makes the pending render and later
                    // pause/resume calls skip it. The observer then removes itself.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                        nativeAd = null;
                    }
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                void onPause(){
                    if (nativeAd != null) {
                        nativeAd.onPause();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onResume(){
                    LogUtils.print(" 广告Activity onResume ===== "+nativeAd);
                    if (nativeAd != null) {
                        nativeAd.resume();
                    }
                }
            });
        }

        // Registered on every run, after the cached or network load has been started.
        container.addOnAttachStateChangeListener(new AttachStateListener(this));
    }
}
