package com.ralrobex.module_main.ui;

import android.content.Intent;

import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotRestartAndOnlyFullTest {

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
    }

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    @Test
    public void hotRestartShowsTheFullAdWithProgressAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("sceneId", "hot_splash_full");
        HotRestartSplashActivity activity = Robolectric.buildActivity(HotRestartSplashActivity.class, intent).setup().get();
        assertTrue(AppConfig.hotSplashShowing || activity.isFinishing());
        assertTrue(MainTestSupport.waitFor(activity::isFinishing));
        assertEquals("loadFullAd", MainTestSupport.adCalls.get(0)[0]);
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void onlyFullWithoutSceneClosesAtOnce() throws Exception {
        assertTrue(Robolectric.buildActivity(OnlyFullActivity.class).setup().get().isFinishing());
        assertTrue(MainTestSupport.adCalls.isEmpty());
    }

    @Test
    public void onlyFullShowsOneAdThenCloses() throws Exception {
        OnlyFullActivity activity = Robolectric.buildActivity(OnlyFullActivity.class, new Intent().putExtra("sceneId", "main_full")).setup().get();
        assertTrue(activity.adLoaded);
        assertTrue(activity.isFinishing());
        assertEquals("main_full", ((Object[]) MainTestSupport.adCalls.get(0)[1])[0]);
    }
}
