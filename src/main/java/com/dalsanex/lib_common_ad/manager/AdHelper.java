package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.SpHelper;
import com.dalsanex.lib_common_ad.manager.config.AdGroupLoader;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Ads loaded ahead by scene (full-screen by scene, feed and splash by code id), banners, and the
 * SN SDK switch.
 */
public class AdHelper {
    public static final Map<String, GMInterstitialFullAd> interstitialAds = new HashMap<>();
    static final Map<String, GMNativeAd> nativeAds = new HashMap<>();
    static final Map<String, GMSplashAd> splashAds = new HashMap<>();

    /**
     * The SN SDK runs once the user has agreed to the privacy policy.
     */
    public static boolean isEnabled() {
        return "1".equals(SpHelper.get(AppHolder.getApplication(), "sp_authorized_privacy", ""));
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    public static GMNativeAd getCachedNativeAd(String codeId) {
        return nativeAds.remove(codeId);
    }

    public static GMSplashAd getCachedSplashAd(String codeId) {
        return splashAds.remove(codeId);
    }

    public static void preloadAds(Context context, boolean hasPermission, List<String> slots, String from) {
        load(context, hasPermission, slots);
    }

    public static void loadAds(Context context, boolean hasPermission, List<String> slots, String from) {
        load(context, hasPermission, slots);
    }

    public static void loadFeedAds(Context context, boolean hasPermission, List<String> slots, String from) {
        load(context, hasPermission, slots);
    }

    public static void preloadAdsCount(Context context, List<String> slots, int count, String from) {
        load(context, true, slots);
    }

    public static void loadSplashAds(Context context, boolean hasPermission, List<String> slots, String from) {
        load(context, hasPermission, slots);
    }

    private static void load(Context context, boolean hasPermission, List<String> slots) {
        for (String slot : slots) {
            AdGroupLoader.loadConfig(hasPermission, slot, new BatchLoadCallback(context, slot));
        }
    }

    public static void showBanner(Activity activity, boolean hasPermission, int width, int height, String codeId, String from, BannerAdCallback callback) {
        GMBannerAd bannerAd = new GMBannerAd(activity, codeId);
        bannerAd.loadAd(new GMAdSlotBanner.Builder().setImageAdSize(width, height).build(), new BannerLoadCallback(bannerAd, callback));
    }
}
