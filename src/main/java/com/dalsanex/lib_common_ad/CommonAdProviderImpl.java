/*
 * Routes the app's ad requests into AdManager, AdHelper and AdGroupLoader, and sets up the
 * third-party ad SDKs; it is registered with ARouter under /common_ad/provider. init stores its
 * context on AdManager, and the list-based loaders use that context when they are passed a null
 * activity. Reward, full-screen and exit ads all go through showAd, which wraps the caller's
 * callback in a LifecycleAdCallback. The native, express, flow and plain loadAd variants all end
 * in showFeedAd with showFailedAd true and no extra view. The only mutable state held here is the
 * countdown subscription.
 */
package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.dalsanex.lib_common_ad.manager.AdHelper;
import com.dalsanex.lib_common_ad.manager.AdManager;
import com.dalsanex.lib_common_ad.manager.loader.AdGroupLoader;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;
import com.provider.lib_provider.common_ad.callback.FeedAdCallback;
import com.provider.lib_provider.common_ad.callback.RewardAdCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.SplashAdListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/common_ad/provider")
public class CommonAdProviderImpl implements ICommonAdProvider {
    /**
     * Subscription from the latest startCountdown call, and null until the first call.
     */
    Disposable countdownDisposable;

    private void initGdtSdk(Context context, String appId, boolean isAuthorizedPrivacy) {
        // An empty or null app id skips GDT setup entirely. Otherwise the SDK is given the
        // application context rather than the context passed in.
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        GDTAdSdk.init(context.getApplicationContext(), appId);
    }

    private void initGroMoreSdk(Context context, boolean isAuthorizedPrivacy) {
        String pushToken = AppConfig.PushInfo.pushToken;
        // The GroMore app id is read from AppConfig.PushInfo.pushToken. If it is empty, no SDK
        // setup happens and no config callback is registered.
        if (TextUtils.isEmpty(pushToken)) return;

        // 用户信息
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        // Channel and sub-channel come from shared preferences and default to empty strings when
        // unset.
        userInfoForSegment.setChannel((String) SpHelper.get(context, "sp_callback_source", ""));
        userInfoForSegment.setSubChannel((String) SpHelper.get(context, "sp_source_grow_type", ""));

        LogUtils.print("初始化头条 GroMore SDK");
        // The consent flag reaches the SDK only through GroMorePrivacyConfig, which also receives
        // this provider.
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(pushToken)
                .setAppName(context.getString(R.string.app_name))
                .setDebug(false)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsUseTextureView(true)
                        .build())
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPrivacyConfig(new GroMorePrivacyConfig(this, isAuthorizedPrivacy)
                ).build());

        // Registered after initialize, so GroMoreConfigCallback is attached only when the app id
        // was present.
        GMMediationAdSdk.registerConfigCallback(new GroMoreConfigCallback(this));
    }

    private void initReservedSdk(Context context, boolean isAuthorizedPrivacy) {
    }

    private void initPangleSdk(Context context, boolean isAuthorizedPrivacy) {
        String pushToken = AppConfig.PushInfo.pushToken;
        // Uses the same pushToken value as the GroMore app id, and likewise does nothing when it
        // is empty.
        if (TextUtils.isEmpty(pushToken)) return;

        LogUtils.print("初始化头条SDK");
        // Initialization is asynchronous: PangleInitCallback gets the init result and
        // PangleCustomController gets the consent flag.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(pushToken)
                .useTextureView(true)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 5, 3)
                .supportMultiProcess(true)
                .customController(new PangleCustomController(this, isAuthorizedPrivacy))
                .asyncInit(true)
                .build(), new PangleInitCallback(this));
    }

    @Override
    public void showBannerAd(Activity activity, int imgWidth, int imgHeight, String host, BannerAdCallback adCallback) {
        // Nothing is shown yet. The banner appears only once AdGroupLoadListener receives a
        // non-empty group for this host.
        AdGroupLoader.loadGroup(false, host, new AdGroupLoadListener(this, activity, imgWidth, imgHeight, adCallback));
    }

    @Override
    public void preloadAd(Activity activity, String adPosition) {
        AdManager.getInstance().preload(activity, adPosition);
    }

    @Override
    public void preloadAds(Activity activity, List<String> adPositions) {
        // A null activity falls back to the context that init stored on AdManager. The same
        // fallback pattern is used by every list-based loader below.
        AdHelper.preloadAds(activity == null ? AdManager.getInstance().context : activity, false, adPositions, "1");
    }

    @Override
    public void initGdt(Context context, String gdtAppId) {
        // Consent counts only when the stored preference is exactly "1"; a missing value defaults
        // to empty and counts as not authorized.
        boolean isAuthorizedPrivacy = "1".equals(SpHelper.get(context, "sp_authorized_privacy", ""));
        initGdtSdk(context, gdtAppId, isAuthorizedPrivacy);
    }

    @Override
    public void showSplashAd(String adPosition, Activity ownerActivity, ViewGroup adContainer, SplashAdCallback callback) {
        AdManager.getInstance().showSplashAd(false, true, adPosition, ownerActivity, adContainer, callback);
    }

    @Override
    public void showAd(String adPosition, Activity ownerActivity, RewardAdCallback callback) {
        // The wrapper adds a delayed success once the activity resumes after the ad shows, and it
        // passes on only the first of error or success.
        AdManager.getInstance().showAd(adPosition, ownerActivity, new LifecycleAdCallback(this, callback, ownerActivity));
    }

    @Override
    public void preloadChunkyAd(String adScene, List<String> constantPositionList, List<String> randomPositionList) {
    }

    @Override
    public void showFeedAd(boolean showFailedAd, String adPosition, Activity ownerActivity, ViewGroup container, View view, FeedAdCallback callback) {
        AdManager.getInstance().showFeedAd(showFailedAd, adPosition, ownerActivity, container, view, callback);
    }

    @Override
    public void showSplashAd(boolean showFailedAd, String adPosition, Activity ownerActivity, ViewGroup adContainer, SplashAdCallback callback) {
        AdManager.getInstance().showSplashAd(false, true, adPosition, ownerActivity, adContainer, callback);
    }

    @Override
    public void showSplashAd(boolean showFailedAd, boolean needBackGroundAlphaDelay, String adPosition, Activity ownerActivity,
                  ViewGroup adContainer, SplashAdCallback callback) {
        AdManager.getInstance().showSplashAd(false, needBackGroundAlphaDelay, adPosition, ownerActivity, adContainer, callback);
    }

    @Override
    public void loadAds(Activity activity, List<String> adPositions) {
        AdHelper.loadAds(activity == null ? AdManager.getInstance().context : activity, false, adPositions, "1");
    }

    @Override
    public void loadFeedAds(Activity activity, List<String> gdtAdPositionIds) {
        AdHelper.loadFeedAds(activity == null ? AdManager.getInstance().context : activity, false, gdtAdPositionIds, "1");
    }

    @Override
    public void preloadAdsCount(Activity activity, List<String> adPositions) {
        AdHelper.preloadAdsCount(activity == null ? AdManager.getInstance().context : activity, adPositions, 0, "1");
    }

    @Override
    public void loadSplashAds(Activity activity, List<String> adPositions) {
        AdHelper.loadSplashAds(activity == null ? AdManager.getInstance().context : activity, false, adPositions, "1");
    }

    @Override
    public void init(Context context) {
        // The SNADS setup runs only when AdHelper reports ads enabled. Any exception from it is
        // printed and swallowed, so the context is still stored and GroMore still starts.
        if (AdHelper.isEnabled()) {
            LogUtils.print(" ==== 初始化 x1 sdk ==== ");

            try {
                // Runs in order: init with the user service uid and AppConfig's user id, store the
                // SNADS device id into AppConfig.UserInfo.userName, set the uid, then ask for the
                // risk check, whose answer goes to RiskUserCallback.
                SNADS.initSDK(context, ServiceLocator.getUserService().getUid(), AppConfig.UserInfo.userId);
                AppConfig.UserInfo.userName = SNADS.did();
                SNADS.setUserId(ServiceLocator.getUserService().getUid());
                SNADS.isRiskUser(new RiskUserCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean isAuthorizedPrivacy = "1".equals(SpHelper.get(context, "sp_authorized_privacy", ""));
        // Stored before GroMore starts, so loaders called later with a null activity find this
        // context.
        AdManager.getInstance().context = context;
        initGroMoreSdk(context, isAuthorizedPrivacy);
    }

    /**
     * Emits 29 ticks (0 to 28), one each second, with the first at once. A second call disposes
     * the previous subscription before it starts again.
     */
    @Override
    public void startCountdown() {
        if (countdownDisposable != null) countdownDisposable.dispose();
        // Each tick goes to CountdownConsumer, and errors are only printed.
        countdownDisposable = Observable.intervalRange(0, 29, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribe(new CountdownConsumer(this), Throwable::printStackTrace);
    }

    @Override
    public void onUserRegister() {
        // Sent only under the same enabled check that guards the SNADS init.
        if (AdHelper.isEnabled()) {
            SNADS.onUserEvent(SNEvent.UserEvent.REGISTER);
        }
    }

    @Override
    public void showFullScreenAd(String sceneId, Activity activity, RewardAdCallback callback) {
        showAd(sceneId, activity, callback);
    }

    @Override
    public void loadFullAd(String sceneId, Activity activity, RewardAdCallback callback) {
        showAd(sceneId, activity, callback);
    }

    @Override
    public void showRewardVideo(String sceneId, Activity activity, RewardAdCallback callback) {
        showAd(sceneId, activity, callback);
    }

    @Override
    public void showExitAd(RewardAdCallback callback) {
        // Uses the fixed position "exit_full" and the last activity that BaseApplication tracked.
        showAd("exit_full", BaseApplication.getInstance().getLastActivity(), callback);
    }

    @Override
    public void loadSplashAd(boolean showFailedAd, String sceneId, Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        // Forwards to the five-argument showSplashAd, with the listener serving as the
        // SplashAdCallback.
        showSplashAd(showFailedAd, sceneId, activity, container, listener);
    }

    @Override
    public void loadNativeAd(boolean showFailedAd, boolean flag, String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        // Every native-style entry point from here down makes this same call, passing the listener
        // as the FeedAdCallback.
        showFeedAd(true, sceneId, activity, container, null, listener);
    }

    @Override
    public void loadNativeAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        showFeedAd(true, sceneId, activity, container, null, listener);
    }

    @Override
    public void loadExpressAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        showFeedAd(true, sceneId, activity, container, null, listener);
    }

    @Override
    public void loadAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        showFeedAd(true, sceneId, activity, container, null, listener);
    }

    @Override
    public void showFlowAd(boolean showFailedAd, String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        showFeedAd(true, sceneId, activity, container, null, listener);
    }
}
