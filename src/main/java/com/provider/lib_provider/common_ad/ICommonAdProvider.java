package com.provider.lib_provider.common_ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;
import com.provider.lib_provider.common_ad.callback.FeedAdCallback;
import com.provider.lib_provider.common_ad.callback.RewardAdCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.SplashAdListener;

import java.util.List;

/**
 * The ad provider (route /common_ad/provider). init runs the ad SDK start-up.
 */
public interface ICommonAdProvider extends IProvider {
    void initGdt(Context context, String gdtAppId);

    void showAd(String adPosition, Activity ownerActivity, RewardAdCallback callback);

    void preloadAd(Activity activity, String adPosition);

    void preloadAds(Activity activity, List<String> adPositions);

    void loadAds(Activity activity, List<String> adPositions);

    void loadFeedAds(Activity activity, List<String> gdtAdPositionIds);

    void preloadAdsCount(Activity activity, List<String> adPositions);

    void loadSplashAds(Activity activity, List<String> adPositions);

    void preloadChunkyAd(String adScene, List<String> constantPositionList, List<String> randomPositionList);

    void showSplashAd(String adPosition, Activity ownerActivity, ViewGroup adContainer, SplashAdCallback callback);

    void showSplashAd(boolean showFailedAd, String adPosition, Activity ownerActivity, ViewGroup adContainer, SplashAdCallback callback);

    void showSplashAd(boolean showFailedAd, boolean needBackGroundAlphaDelay, String adPosition, Activity ownerActivity,
                      ViewGroup adContainer, SplashAdCallback callback);

    void showFeedAd(boolean showFailedAd, String adPosition, Activity ownerActivity, ViewGroup container, View view, FeedAdCallback callback);

    void showBannerAd(Activity activity, int imgWidth, int imgHeight, String host, BannerAdCallback adCallback);

    void startCountdown();

    void onUserRegister();

    // The callers' forms, over the same AdManager path.
    void showFullScreenAd(String sceneId, Activity activity, RewardAdCallback callback);

    void loadFullAd(String sceneId, Activity activity, RewardAdCallback callback);

    void showRewardVideo(String sceneId, Activity activity, RewardAdCallback callback);

    void showExitAd(RewardAdCallback callback);

    void loadSplashAd(boolean showFailedAd, String sceneId, Activity activity, ViewGroup container, View skipView, SplashAdListener listener);

    void loadNativeAd(boolean showFailedAd, boolean flag, String sceneId, Activity activity, ViewGroup container, NativeAdListener listener);

    void loadNativeAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener);

    void loadExpressAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener);

    void loadAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener);

    void showFlowAd(boolean showFailedAd, String sceneId, Activity activity, ViewGroup container, NativeAdListener listener);
}
