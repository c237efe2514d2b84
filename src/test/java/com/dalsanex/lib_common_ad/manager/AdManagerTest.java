package com.dalsanex.lib_common_ad.manager;

import android.app.Activity;

import com.dalsanex.lib_common_ad.AdProviderTest;
import com.dalsanex.lib_common_ad.adapter.BaseAd;
import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    static class Result implements AdCallback {
        boolean loaded;
        String result;

        @Override
        public void onError() {
            result = "error";
        }

        @Override
        public void onLoaded() {
            loaded = true;
        }

        @Override
        public void onSuccess() {
            result = "success";
        }
    }

    Activity activity;
    static int shows;

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        activity = Robolectric.buildActivity(AdProviderTest.HostActivity.class).setup().get();
    }

    /**
     * An ad that ends as soon as it is shown: closed when ok, failed otherwise.
     */
    static BaseAd ad(boolean ok) {
        AdGroupBean.AdConfig config = new AdGroupBean.AdConfig();
        config.adSlot = "rules";
        config.platform = "gromore";
        return new BaseAd(config, "full") {
            @Override
            public void load(Activity activity) {
            }

            @Override
            public void show(Activity activity) {
                shows++;
                if (ok) {
                    onAdClose(true, null);
                } else {
                    onAdError(true, "failed", null);
                }
            }
        };
    }

    String play(String completeType, Boolean... results) {
        List<BaseAd> ads = new ArrayList<>();
        for (Boolean ok : results) ads.add(ok == null ? null : ad(ok));
        Result result = new Result();
        AdManager.getInstance().playAds("rules", completeType, ads, activity, result);
        return result.result;
    }

    @Test
    public void completeTypeRules() {
        assertEquals("success", play("1", true, false));
        assertEquals("error", play("1", false, true));
        assertEquals("error", play("2", true, false));
        assertEquals("success", play("2", true, true));
        assertEquals("success", play("3", false, true));
        assertEquals("error", play("3", false, false));
        assertEquals("success", play("0", false, false));
    }

    @Test
    public void aNullEntryCountsAsAnErrorAndEachAdShowsOnce() {
        shows = 0;
        assertEquals("success", play("3", null, true));
        assertEquals(1, shows);
        assertEquals("error", play("2", true, null));

        AdManager.getInstance().adsByKey.put("rules", Arrays.asList(null, ad(true)));
        Result cached = new Result();
        AdManager.getInstance().showAd("rules", activity, cached);
        assertEquals("success", cached.result);
    }

    @Test
    public void aSequenceOfTwoAdsPlaysBoth() throws Exception {
        Result result = new Result();
        ServiceLocator.getAdManager().showAd("video_full_pair", activity, result);
        assertTrue(MainTestSupport.waitFor(() -> result.result != null));
        assertEquals("success", result.result);
    }

    @Test
    public void aPreloadedAdIsPlayedFromTheCache() throws Exception {
        AdManager manager = AdManager.getInstance();
        ServiceLocator.getAdProvider().preloadAd(activity, "nrb_get_award");
        assertTrue(MainTestSupport.waitFor(() -> manager.adsByKey.containsKey("nrb_get_award")));
        Result result = new Result();
        manager.showAd("nrb_get_award", activity, result);
        assertTrue(result.loaded);
        assertFalse(manager.adsByKey.containsKey("nrb_get_award"));
        assertTrue(MainTestSupport.waitFor(() -> result.result != null));
        assertEquals("success", result.result);
    }
}
