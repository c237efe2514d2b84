package com.dalsanex.lib_common_ad;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsanex.lib_common_ad.ad.attach_ad.NativeAttachAd;
import com.dalsanex.lib_common_ad.manager.AdManager;
import com.provider.lib_provider.common_ad.callback.BannerAdCallback;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.SplashAdListener;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.StubServer;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.router.AdHelper;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.MainTestSupport;
import com.sntech.ads.SNADS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The callers' ad calls through the provider, AdManager and the adapters to the stand-in SDKs and
 * back, with scene configs from the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AdProviderTest {

    public static class HostActivity extends AppCompatActivity {
        FrameLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            setContentView(container);
        }
    }

    static class Reward implements RewardVideoListener {
        Boolean verified;
        int success;
        int error;

        @Override
        public void onError() {
            error++;
        }

        @Override
        public void onRewardVerify(boolean verify) {
            verified = verify;
        }

        @Override
        public void onSuccess() {
            success++;
        }
    }

    static class Feed implements NativeAdListener {
        boolean shown, disliked, error;

        @Override
        public void onSuccess() {
            shown = true;
        }

        @Override
        public void onDislike() {
            disliked = true;
        }

        @Override
        public void onError() {
            error = true;
        }
    }

    HostActivity activity;

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void providerIsRoutedAndStartsTheSdksAfterConsent() {
        assertTrue(ServiceLocator.getAdProvider() instanceof CommonAdProviderImpl);
        ServiceLocator.getAdProvider().init(activity.getApplication());
        assertNotNull(AdManager.getInstance().context);
        assertEquals(SNADS.did(), AppConfig.UserInfo.userName);
    }

    @Test
    public void rewardVideoPlaysFullScreenAndReachesTheCaller() throws Exception {
        Reward reward = new Reward();
        AdHelper.getAdService().showRewardVideo("nrb_get_award", activity, reward);
        assertTrue(MainTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView label = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(label.getText().toString().startsWith("Reward Video Ad"));
        assertTrue(MainTestSupport.waitFor(() -> reward.success == 1));
        assertEquals(Boolean.TRUE, reward.verified);
        assertFalse(dialog.isShowing());
        assertEquals(0, reward.error);
    }

    @Test
    public void emptyConfigGrantsTheRewardAndAFailedOneReachesError() throws Exception {
        Reward empty = new Reward();
        ServiceLocator.getCommonAdProvider().loadFullAd("empty_scene", activity, empty);
        assertTrue(MainTestSupport.waitFor(() -> empty.success == 1));
        assertEquals(Boolean.TRUE, empty.verified);

        new URL(StubServer.start() + "admin/set?path=adGroups.failed_scene&value="
                + URLEncoder.encode("{\"code\":7,\"msg\":\"no ads\"}", "UTF-8")).openStream().close();
        Reward failed = new Reward();
        ServiceLocator.getAdProvider().showFullScreenAd("failed_scene", activity, failed);
        assertTrue(MainTestSupport.waitFor(() -> failed.error == 1));
        assertEquals(0, failed.success);
    }

    @Test
    public void splashShowsInTheContainerAndDismisses() throws Exception {
        for (String scene : new String[]{"splash_start", "splash_start_1"}) {
            boolean[] events = new boolean[3];
            SplashAdListener listener = new SplashAdListener() {
                @Override
                public void onAdTick(long millisUntilFinished) {
                }

                @Override
                public void onAdLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onDismissed() {
                    events[2] = true;
                }

                @Override
                public void onError() {
                }

                @Override
                public void onSuccess() {
                    events[1] = true;
                }

                @Override
                public void onLoaded() {
                    events[0] = true;
                }
            };
            ServiceLocator.getAdProvider().loadSplashAd(false, scene, activity, activity.container, null, listener);
            assertTrue(MainTestSupport.waitFor(() -> events[1]));
            assertTrue(events[0]);
            assertEquals(1, activity.container.getChildCount());
            assertTrue(MainTestSupport.waitFor(() -> events[2]));
            assertEquals(0, activity.container.getChildCount());
        }
    }

    @Test
    public void nativeAndExpressAdsShowInTheContainerAndCloseOnTap() throws Exception {
        Feed gromore = new Feed();
        ServiceLocator.getAdProvider().loadNativeAd(true, false, "nrb_alert", activity, activity.container, gromore);
        assertTrue(MainTestSupport.waitFor(() -> gromore.shown));
        assertEquals(1, activity.container.getChildCount());
        activity.container.getChildAt(0).performClick();
        assertTrue(gromore.disliked);
        assertEquals(0, activity.container.getChildCount());

        Feed express = new Feed();
        ServiceLocator.getAdProvider().loadExpressAd("to_stay", activity, activity.container, express);
        assertTrue(MainTestSupport.waitFor(() -> express.shown));
        assertEquals(1, activity.container.getChildCount());
    }

    @Test
    public void aCachedFeedAdRendersForAPreloadWithNoListener() throws Exception {
        com.dalsanex.lib_common_ad.manager.AdHelper.preloadAds(activity, false, Collections.singletonList("nrb_alert"), "1");
        Map<?, ?> cache = ReflectionHelpers.getStaticField(com.dalsanex.lib_common_ad.manager.AdHelper.class, "nativeAds");
        assertTrue(MainTestSupport.waitFor(() -> !cache.isEmpty()));
        AdGroupBean.AdConfig config = new AdGroupBean.AdConfig();
        config.codeId = (String) cache.keySet().iterator().next();
        NativeAttachAd ad = new NativeAttachAd(config);
        ReflectionHelpers.setField(ad, "preload", true);
        ad.attach(activity, activity.container);
        assertTrue(MainTestSupport.waitFor(() -> activity.container.getChildCount() == 1));
    }

    @Test
    public void bannerLoads() throws Exception {
        View[] banner = new View[1];
        ServiceLocator.getAdProvider().showBannerAd(activity, 0, 0, "nrb_alert", new BannerAdCallback() {
            @Override
            public void onLoaded(View bannerView) {
                banner[0] = bannerView;
            }

            @Override
            public void onLoadFailed() {
            }
        });
        assertTrue(MainTestSupport.waitFor(() -> banner[0] != null));
    }

    @Test
    public void lifecycleCallbackLetsOneResultThrough() {
        Reward first = new Reward();
        LifecycleAdCallback callback = new LifecycleAdCallback(new CommonAdProviderImpl(), first, activity);
        callback.onError();
        callback.onSuccess();
        callback.onError();
        assertEquals(1, first.error);
        assertEquals(0, first.success);

        Reward shown = new Reward();
        callback = new LifecycleAdCallback(new CommonAdProviderImpl(), shown, activity);
        callback.onShow();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        callback.onError();
        callback.onSuccess();
        assertEquals(1, shown.success);
        assertEquals(0, shown.error);

        Reward closed = new Reward();
        ActivityController<HostActivity> closing = Robolectric.buildActivity(HostActivity.class).setup();
        new LifecycleAdCallback(new CommonAdProviderImpl(), closed, closing.get()).onShow();
        closing.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(0, closed.success);
    }
}
