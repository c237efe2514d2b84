package com.weltetro.module_turntable.widget;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.ralrobex.module_main.MainTestSupport;
import com.weltetro.module_turntable.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.ralrobex.module_main.MainTestSupport.idle;
import static com.ralrobex.module_main.MainTestSupport.lastAdCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TurntableDialogsTest {
    private final List<Boolean> closes = new ArrayList<>();
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    private void show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), dialog.getClass().getName());
        host.getSupportFragmentManager().executePendingTransactions();
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /** event_type@path of the reports handed to the report service since the last call. */
    private static List<String> reports() {
        return MainTestSupport.reports(params -> params.get("event_type") + "@" + params.get("path"));
    }

    @Test
    public void indexDialogShowsTheCoinsThenClosesAfterItsDelay() {
        AwardJinBiIndexDialog dialog = AwardJinBiIndexDialog.newInstance(288);
        long[] closedAfter = new long[1];
        long shownAt = SystemClock.uptimeMillis();
        dialog.setCallback(close -> {
            closes.add(close);
            closedAfter[0] = SystemClock.uptimeMillis() - shownAt;
        });
        show(dialog);
        assertEquals("+288红包", text(dialog, R.id.tv_dou));
        assertTrue(dialog.getDialog().isShowing());
        idle(2000);
        assertTrue(closedAfter[0] >= 1500);
        assertFalse(dialog.isAdded());
        assertEquals(Collections.singletonList(false), closes);
    }

    @Test
    public void indexDialogCancelledEarlyTellsItsListenerOnce() {
        AwardJinBiIndexDialog dialog = AwardJinBiIndexDialog.newInstance(50);
        dialog.setCallback(closes::add);
        show(dialog);
        dialog.getDialog().cancel();
        idle(2000);
        assertFalse(dialog.isAdded());
        assertEquals(Collections.singletonList(false), closes);
    }

    @Test
    public void rewardDialogCountsUpLoadsItsAdAndRevealsTheHandlerCloseOnSuccess() {
        reports();
        AwardJinBiGetDialog21 dialog = AwardJinBiGetDialog21.newInstance("hundred_wheel", 300, 15000, "turntable_flow");
        dialog.setCallback(closes::add);
        show(dialog);
        idle(1000);
        assertEquals("+300红包", text(dialog, R.id.tv_dou));
        assertEquals("15000≈", text(dialog, R.id.tv_dou_my));
        assertEquals("1.50元", text(dialog, R.id.tv_dou_my1));
        Object[] ad = lastAdCall("loadNativeAd");
        assertEquals("turntable_flow", ad[0]);
        assertSame(dialog.getView().findViewById(R.id.ad_view), ad[2]);
        assertEquals(View.GONE, dialog.tvClose1.getVisibility());
        ((NativeAdListener) ad[3]).onSuccess();
        assertEquals(View.VISIBLE, dialog.tvClose1.getVisibility());
        assertEquals(View.GONE, dialog.closeButton.getVisibility());
        dialog.tvClose1.performClick();
        idle(10);
        assertFalse(dialog.isAdded());
        assertEquals(Collections.singletonList(false), closes);
        assertTrue(reports().contains("exposure@hundred_wheel_pop"));
    }

    @Test
    public void rewardDialogRevealsItsCloseButtonOnAdErrorAndLlCloseAsksForMore() {
        AwardJinBiGetDialog21 dialog = AwardJinBiGetDialog21.newInstance("hundred_wheel", 100, 0, "turntable_flow");
        dialog.setCallback(closes::add);
        show(dialog);
        ((NativeAdListener) lastAdCall("loadNativeAd")[3]).onError();
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());
        assertEquals(View.GONE, dialog.tvClose1.getVisibility());
        assertEquals("0.00元", text(dialog, R.id.tv_dou_my1));
        dialog.closeButton.performClick();
        idle(10);
        assertEquals(Collections.singletonList(false), closes);

        AwardJinBiGetDialog21 again = AwardJinBiGetDialog21.newInstance("hundred_wheel", 100, 0, "turntable_flow");
        again.setCallback(closes::add);
        show(again);
        reports();
        again.getView().findViewById(R.id.ll_close).performClick();
        idle(10);
        assertEquals(Collections.singletonList("click@hundred_wheel_pop"), reports());
        assertFalse(again.isAdded());
        assertEquals(Arrays.asList(false, true), closes);
    }

    @Test
    public void doubleDialogShowsTheDoubledCoinsAndBothClosesReportTrue() {
        reports();
        AwardJinBiGetDialog22 dialog = AwardJinBiGetDialog22.newInstance("hundred_wheel", 600, 2500, "turntable_doubled_flow");
        dialog.setCallback(closes::add);
        show(dialog);
        assertEquals(Collections.singletonList("exposure@hundred_wheel_double_pop"), reports());
        idle(1000);
        assertEquals("+600红包", text(dialog, R.id.tv_dou));
        assertEquals("0.25元", text(dialog, R.id.tv_dou_my1));
        Object[] ad = lastAdCall("loadNativeAd");
        assertEquals("turntable_doubled_flow", ad[0]);
        ((NativeAdListener) ad[3]).onError();
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());
        dialog.closeButton.performClick();
        idle(10);

        AwardJinBiGetDialog22 again = AwardJinBiGetDialog22.newInstance("hundred_wheel", 600, 2500, "turntable_doubled_flow");
        again.setCallback(closes::add);
        show(again);
        ((NativeAdListener) lastAdCall("loadNativeAd")[3]).onSuccess();
        again.tvClose1.performClick();
        idle(10);
        assertFalse(again.isAdded());
        assertEquals(Arrays.asList(true, true), closes);
    }

    @Test
    public void boxDialogAnimatesThenItsCreativeAdErrorKeepsItAndSuccessClosesIt() throws Exception {
        MainTestSupport.fakeAds(false);
        AwardBoxStepDialog0 dialog = AwardBoxStepDialog0.newInstance(1000, "turntable_box_full");
        dialog.setCallback(closes::add);
        show(dialog);
        assertEquals(View.VISIBLE, dialog.firstAnimationTarget.getVisibility());
        assertEquals(View.INVISIBLE, dialog.secondAnimationTarget.getVisibility());
        assertTrue(MainTestSupport.adCalls.isEmpty());
        idle(2000);
        assertEquals(View.GONE, dialog.firstAnimationTarget.getVisibility());
        assertEquals(View.VISIBLE, dialog.secondAnimationTarget.getVisibility());
        assertEquals("turntable_box_full", lastAdCall("showFullScreenAd")[0]);
        assertEquals("创意广告加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertTrue(closes.isEmpty());

        MainTestSupport.fakeAds(true);
        dialog.secondAnimationTarget.performClick();
        idle(10);
        assertFalse(dialog.isAdded());
        assertEquals(Collections.singletonList(true), closes);
        assertEquals("+1000红包", ((TextView) dialog.secondAnimationTarget).getText().toString());
    }
}
