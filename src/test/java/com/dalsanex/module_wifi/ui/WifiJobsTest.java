package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.widget.CountdownTipsDialog;
import com.dalsanex.module_wifi.ui.widget.DoubleRewardDialogActivity;
import com.dalsanex.module_wifi.ui.widget.FloatBuoyRewardDialogActivity;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.LocaleSwitch;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrobex.module_main.MainTestSupport.idle;
import static com.ralrobex.module_main.MainTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest {
    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
    }

    @After
    public void tearDown() throws Exception {
        LocaleSwitch.update(false, true);
        MainTestSupport.realAds();
    }

    @Test
    public void enhanceRunsToItsResultPageAndOnToTheSpeedTest() throws Exception {
        LocaleSwitch.update(false, true);
        WifiEnhanceActivity enhance = Robolectric.buildActivity(WifiEnhanceActivity.class).setup().get();
        Intent complete = waitStarted(WifiEnhanceCompleteActivity.class);
        assertTrue(enhance.isFinishing());
        assertEquals("wifi_checked_flow", complete.getStringExtra("flowAd"));
        WifiEnhanceCompleteActivity page = Robolectric.buildActivity(WifiEnhanceCompleteActivity.class, complete).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_speed)).getText().toString().contains("%"));
        page.findViewById(R.id.cv_speed_test).performClick();
        waitStarted(WifiTestActivity.class);
    }

    @Test
    public void enhanceOfflineShowsBackToLeave() throws Exception {
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        NetWorkManager.refreshBaseUrl();
        WifiEnhanceActivity enhance = Robolectric.buildActivity(WifiEnhanceActivity.class).setup().get();
        View back = enhance.findViewById(R.id.iv_back);
        assertTrue(MainTestSupport.waitFor(() -> back.getVisibility() == View.VISIBLE));
        back.performClick();
        assertTrue(enhance.isFinishing());
    }

    @Test
    public void enhanceTakesTheDescriptionPageWhenLocaleSwitchIsOn() throws Exception {
        LocaleSwitch.update(true, true);
        Robolectric.buildActivity(WifiEnhanceActivity.class).setup();
        Intent desc = waitStarted(WifiEnhanceDescActivity.class);
        int score = Integer.parseInt(desc.getStringExtra("score"));
        assertTrue(score >= 92 && score <= 98);
        Robolectric.buildActivity(WifiEnhanceDescActivity.class, desc).setup();
        idle(1600);
        assertEquals("wifi_checked_flow", waitStarted(WifiEnhanceCompleteActivity.class).getStringExtra("flowAd"));
    }

    @Test
    public void speedTestMeasuresAgainstTheServerAndRunsTwice() throws Exception {
        WifiTestActivity host = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        ReviewWifiTestFragment fragment = (ReviewWifiTestFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (int run = 0; run < 2; run++) {
            fragment.getView().findViewById(R.id.cv_test).performClick();
            Intent result = waitStarted(WifiTestCompleteActivity.class);
            assertTrue(Float.parseFloat(result.getStringExtra("delay")) > 0);
            assertTrue(Float.parseFloat(result.getStringExtra("download")) > 0);
            assertEquals("wifi_speed_check_flow", result.getStringExtra("flowAd"));
            idle(600);
        }
    }

    @Test
    public void gaugeClampsAndBroadbandBucketText() throws Exception {
        WifiTestActivity host = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        ReviewWifiTestFragment fragment = (ReviewWifiTestFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        fragment.showProgress(false, 120f);
        idle(10);
        assertEquals(90f, fragment.getView().findViewById(R.id.iv_pointer).getRotation(), 0.01f);
        fragment.showProgress(false, 30f);
        idle(10);
        assertEquals(0f, fragment.getView().findViewById(R.id.iv_pointer).getRotation(), 0.01f);
        fragment.showProgress(false, -5f);
        idle(10);
        assertEquals(-90f, fragment.getView().findViewById(R.id.iv_pointer).getRotation(), 0.01f);
        GetWifiAdPositionBean position = new GetWifiAdPositionBean();
        position.adSceneIdWifiSpeedCheckFlow = "flow";
        fragment.showAdPosition(position);
        fragment.showProgress(true, 23.4f);
        fragment.showResult("12.00", "1.50");
        Intent result = waitStarted(WifiTestCompleteActivity.class);
        assertEquals(host.getString(R.string.module_wifi_network_speed_equivalent_broadband, "20M-30M"), result.getStringExtra("broadband"));
    }

    @Test
    public void wifiTabRewardsComeFromTheServer() throws Exception {
        WifiFragment fragment = (WifiFragment) MainTestSupport.showFragment(ARouter.getInstance().build("/wifi/fragment_wifi"));
        TextView bubble = fragment.getView().findViewById(R.id.tv_bubble_1);
        assertTrue(MainTestSupport.waitFor(() -> bubble.getTag() != null));
        TextView coin = fragment.getView().findViewById(R.id.tv_coin);
        int before = Integer.parseInt(coin.getText().toString());

        RewardVideoCallback unverified = new RewardVideoCallback(fragment);
        unverified.onRewardVerify(false);
        unverified.onSuccess();
        idle(500);
        assertEquals(before, Integer.parseInt(coin.getText().toString()));
        RewardVideoCallback verified = new RewardVideoCallback(fragment);
        verified.onRewardVerify(true);
        verified.onSuccess();
        assertTrue(MainTestSupport.waitFor(() -> Integer.parseInt(coin.getText().toString()) == before + 300));

        assertTrue((boolean) fragment.bannerView.getTag());
        fragment.bannerView.performClick();
        assertTrue(MainTestSupport.waitFor(() -> !(boolean) fragment.bannerView.getTag()));
        fragment.bannerView.performClick();
        idle(100);
        assertNotNull(fragment.getActivity().getSupportFragmentManager().findFragmentByTag(CountdownTipsDialog.class.getCanonicalName()));

        bubble.performClick();
        waitStarted(DoubleRewardDialogActivity.class);
        fragment.getView().findViewById(R.id.iv_buoy).performClick();
        waitStarted(FloatBuoyRewardDialogActivity.class);
        fragment.getView().findViewById(R.id.cv_speed).performClick();
        waitStarted(WifiTestActivity.class);
        fragment.getView().findViewById(R.id.cv_enhance).performClick();
        waitStarted(WifiEnhanceActivity.class);
    }

    @Test
    public void usageGuidesShowTheirTipsAndCloseOnTap() {
        UsageStateGuideActivity guide = Robolectric.buildActivity(UsageStateGuideActivity.class).setup().get();
        String tips = ((TextView) guide.findViewById(R.id.tv_tips)).getText().toString();
        assertTrue(tips.contains(guide.getString(R.string.app_name)));
        guide.findViewById(R.id.cl_root).performClick();
        assertTrue(guide.isFinishing());
        UsageStateGuide2Activity guide2 = Robolectric.buildActivity(UsageStateGuide2Activity.class).setup().get();
        assertFalse(guide2.isFinishing());
        guide2.findViewById(R.id.cl_root).performClick();
        assertTrue(guide2.isFinishing());
    }
}
