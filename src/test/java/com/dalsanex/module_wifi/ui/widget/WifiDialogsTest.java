package com.dalsanex.module_wifi.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanex.module_wifi.R;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiDialogsTest {

    public static class Host extends AppCompatActivity implements CountdownTipsDialog.CountdownListener {
        final List<Boolean> results = new ArrayList<>();

        @Override
        public void onCountdownResult(boolean success) {
            results.add(success);
        }
    }

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
        // Frames follow the clock: unpaused, each vsync moves the clock on and an endless animator races it.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    private static void idle(long ms) {
        // frame by frame, so the paused Choreographer draws along the way
        for (long done = 0; done < ms; done += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(15, ms - done), TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void bubbleIsDoubledOnlyAfterAVerifiedVideo() throws Exception {
        GetRandomBubbleBean bubble = ApiHelper.getRequest().wifiRandomBubble("1").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleRewardDialogActivity.class);
        intent.putExtra("getRandomBubbleBean", bubble);
        DoubleRewardDialogActivity dialog = Robolectric.buildActivity(DoubleRewardDialogActivity.class, intent).setup().get();
        TextView doubleView = dialog.findViewById(R.id.tv_double);
        DoubleVideoCallback unverified = new DoubleVideoCallback(dialog, doubleView);
        unverified.onRewardVerify(false);
        unverified.onSuccess();
        idle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        DoubleVideoCallback verified = new DoubleVideoCallback(dialog, doubleView);
        verified.onRewardVerify(true);
        verified.onSuccess();
        Intent doubled = MainTestSupport.waitStarted(DoubledRewardDialogActivity.class);
        GetX2BubbleBean x2 = doubled.getParcelableExtra("getX2BubbleBean");
        assertEquals(bubble.coin * bubble.doubleNum, x2.coin);
        assertEquals(ApiHelper.getRequest().loadWifi().blockingFirst().user.coin, x2.user.coin);
        DoubledRewardDialogActivity page = Robolectric.buildActivity(DoubledRewardDialogActivity.class, doubled).setup().get();
        idle(500);
        assertEquals(String.valueOf(x2.coin), ((TextView) page.findViewById(R.id.tv_reward)).getText().toString());
    }

    @Test
    public void buoyGiftOpensTheRewardDialogAfterAVerifiedVideo() throws Exception {
        FloatBuoyRewardDialogActivity dialog = Robolectric.buildActivity(FloatBuoyRewardDialogActivity.class).setup().get();
        dialog.findViewById(R.id.iv_open).performClick();
        OpenAdCallback callback = new OpenAdCallback(dialog);
        callback.onRewardVerify(true);
        callback.onSuccess();
        Intent reward = MainTestSupport.waitStarted(RewardDialogActivity.class);
        assertEquals(500, reward.getIntExtra("coin", 0));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void freeConnectShowsTipsThenTheFailureView() throws Exception {
        ScanResult result = new ScanResult();
        result.SSID = "Cafe";
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Collections.singletonList(result));
        Fragment list = MainTestSupport.showFragment(ARouter.getInstance().build("/wifi/fragment_review_wifi_new"));
        FragmentActivity host = list.getActivity();
        ListView listView = list.getView().findViewById(R.id.lv_wifi);
        assertEquals(1, listView.getAdapter().getCount());
        listView.performItemClick(null, 0, 0);
        idle(1100);
        FreeConnectWifiDialog dialog = (FreeConnectWifiDialog) host.getSupportFragmentManager().findFragmentByTag(FreeConnectWifiDialog.class.getCanonicalName());
        View view = dialog.getView();
        assertEquals("Cafe", ((TextView) view.findViewById(R.id.tv_ssid)).getText().toString());
        assertEquals(host.getString(R.string.module_wifi_connect_passwrod_library), ((TextView) view.findViewById(R.id.tv_connecting_tips)).getText().toString());
        new VideoAdCallback(dialog).onSuccess();
        assertEquals(host.getString(R.string.module_wifi_connection_failed), ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cv_connect_next).getVisibility());
        view.findViewById(R.id.tv_password_connect).performClick();
        idle(100);
        assertNotNull(dialog.getChildFragmentManager().findFragmentByTag(ConnectWifiDialog.class.getCanonicalName()));
        view.findViewById(R.id.cv_connect_next).performClick();
        idle(100);
        assertNull(host.getSupportFragmentManager().findFragmentByTag(FreeConnectWifiDialog.class.getCanonicalName()));
    }

    @Test
    public void countdownTipsSpeedUpOnlyWhenVerifiedAndReportsTheEnd() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CountdownTipsDialog speed = CountdownTipsDialog.newInstance("wifi_main", true, "wifi_banner_speed", 5);
        speed.show(host.getSupportFragmentManager(), "speed");
        idle(100);
        View view = speed.getView();
        assertEquals(host.getString(R.string.module_wifi_cash_beans_accelerate), ((TextView) view.findViewById(R.id.tv_confirm)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.tv_tips)).getText().toString().contains("5"));
        ConfirmVideoCallback unverified = new ConfirmVideoCallback(speed, view.findViewById(R.id.ll_confirm));
        unverified.onRewardVerify(false);
        unverified.onSuccess();
        assertTrue(host.results.isEmpty());
        ConfirmVideoCallback verified = new ConfirmVideoCallback(speed, view.findViewById(R.id.ll_confirm));
        verified.onRewardVerify(true);
        verified.onSuccess();
        assertEquals(Collections.singletonList(true), host.results);

        CountdownTipsDialog wait = CountdownTipsDialog.newInstance("wifi_main", false, "", 2);
        wait.show(host.getSupportFragmentManager(), "wait");
        idle(100);
        assertEquals(host.getString(R.string.module_wifi_i_know), ((TextView) wait.getView().findViewById(R.id.tv_confirm)).getText().toString());
        idle(2500);
        assertEquals(false, host.results.get(1));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("wait"));
    }

    @Test
    public void floatGuideDriftsWhenAsWideAsItsParent() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        FloatGuideImageView guide = new FloatGuideImageView(host);
        parent.addView(guide, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50));
        host.setContentView(parent);
        idle(1000);
        assertTrue(guide.getTranslationY() > 0);
        parent.removeView(guide);
        float y = guide.getTranslationY();
        idle(500);
        assertEquals(y, guide.getTranslationY(), 0f);
    }
}
