/*
 * Keeps one process-wide manager that turns a slot's ad config into ad instances and plays them in
 * order through a PlaySequenceCallback. showAd with a plain callback first plays ads cached in
 * adsByKey, with their completion mode from typeByKey, and otherwise fetches the config, which
 * ends in createAds then playAds; feed and splash requests fetch the config and hand it to their
 * own callbacks.
 */
package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.adapter.BaseAd;
import com.dalsanex.lib_common_ad.manager.config.AdGroupLoader;
import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.provider.lib_provider.common_ad.callback.FeedAdCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {

    /**
     * The holder class defers building the instance until the first getInstance call, and JVM
     * class initialization makes that build happen once.
     */
    private static class SingletonHolder {
        private static final AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Per-slot ads and completion modes; showAd removes both entries, so a cached list is played
     * at most once.
     */
    final Map<String, List<BaseAd>> adsByKey = new HashMap<>();
    final Map<String, String> typeByKey = new HashMap<>();
    public Context context;

    private AdManager() {
    }

    /**
     * Builds one entry per config, in config order; a config that AdFactory can't map stays as
     * null so positions still match. Every non-null ad starts loading at once under a shared
     * AdLoadCallback that wraps the caller's callback.
     */
    List<BaseAd> createAds(AdGroupBean adGroupBean, Activity activity, AdCallback callback) {
        AdLoadCallback loadCallback = new AdLoadCallback(this, callback);
        List<BaseAd> baseAds = new ArrayList<>();
        int configsSize = adGroupBean.adGroupList.size();
        for (int i = 0; i < configsSize; i++) {
            BaseAd baseAd = AdFactory.create(adGroupBean.adGroupList.get(i));
            if (baseAd != null) {
                baseAd.setCallback(loadCallback);
                baseAd.load(activity);
            }
            baseAds.add(baseAd);
            LogUtils.print(" ==== 创建广告并开始加载" + i + " " + (baseAd == null));
        }
        return baseAds;
    }


    void startAd(BaseAd baseAd, Activity activity, AdCallback callback) {
        // Swaps in the sequence callback before showing, so show-time events go to the sequence
        // rather than the load callback.
        baseAd.setCallback(callback);
        baseAd.show(activity);
    }

    /**
     * The sequence callback plays the ads one after another from the first: each starts, or, null
     * or failed, counts an error and the next one follows.
     */
    final void playAds(String posId, String completeType, List<BaseAd> baseAds, Activity activity, AdCallback callback) {
        int listSize = baseAds.size();
        final String[] results = new String[listSize];
        new PlaySequenceCallback(this, callback, listSize, results, baseAds, activity, completeType).playFrom(0);
    }


    public void preload(Activity activity, final String slot) {
        if (adsByKey.containsKey(slot)) {
            return;
        }
        AdGroupLoader.loadConfig(true, slot, new PreloadCallback(this, slot, activity));
    }

    public void showAd(String slot, Activity activity, AdCallback callback) {
        List<BaseAd> cacheBaseAds = adsByKey.remove(slot);
        String completeType = typeByKey.remove(slot);

        // Loaded or still loading counts as ready, since only null and failed ads are ruled out;
        // e.g. a cache of [null, failed, not yet failed] is ready at index 2, and playFrom later
        // skips the first two.
        boolean hasReady = false;
        if (cacheBaseAds != null) {
            for (BaseAd baseAd : cacheBaseAds) {
                // A config with no adapter leaves null in the cached list, as in playAds.
                if (baseAd != null && !baseAd.isFailed()) {
                    hasReady = true;
                    break;
                }
            }
        }
        if (hasReady) {
            callback.onLoaded();
            playAds(slot, completeType, cacheBaseAds, activity, callback);
        } else {
            AdGroupLoader.loadConfig(true, slot, new ConfigLoadCallback(this, activity, callback, slot));
        }
    }

    public void showAd(String slot, Activity activity, ViewGroup frame, AdCallback callback) {
        // FlowAdCallback adapts the plain callback to the feed callback type; both feed overloads
        // ask with permission and no refresh view.
        showFeedAd(true, slot, activity, frame, null, new FlowAdCallback(callback));
    }

    public void showAd(String slot, Activity activity, ViewGroup frame, FeedAdCallback callback) {
        showFeedAd(true, slot, activity, frame, null, callback);
    }

    public void showFeedAd(boolean hasPermission, String slot, Activity activity, ViewGroup frame, View refreshView, FeedAdCallback callback) {
        AdGroupLoader.loadConfig(hasPermission, slot, new FeedLoadCallback(this, callback, activity, frame, refreshView));
    }

    public void showSplashAd(boolean isShowTip, boolean hasPermission, String slot, Activity activity, ViewGroup frame, SplashAdCallback callback) {
        AdGroupLoader.loadConfig(hasPermission, slot, new SplashLoadCallback(this, isShowTip, callback, activity, frame));
    }
}
