package com.beltevio.module_welfare;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltevio.module_welfare.ui.GuideScratchCardActivity2;
import com.beltevio.module_welfare.ui.GuideScratchCardActivity3;
import com.beltevio.module_welfare.ui.WelfareActivity;
import com.beltevio.module_welfare.ui.widget.GuideScratchAllCardsDialog;
import com.beltevio.module_welfare.ui.widget.GuideTipsDialog;
import com.beltevio.module_welfare.ui.widget.ScratchCardTripDialog;
import com.beltevio.module_welfare.ui.widget.ScratchGuideRewardDialogActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.StubServer;
import com.ralrobex.lib_common.config.ConfigManager;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.NumberFormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import okhttp3.HttpUrl;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.ralrobex.module_main.MainTestSupport.idle;
import static com.ralrobex.module_main.MainTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = MainTestSupport.setUp(true);
    }

    /** The click areas and event codes of the reports handed to the report service since the last call. */
    private static List<String> reports() {
        return MainTestSupport.reports(params -> params.containsKey("click_area")
                ? params.get("click_area") + "@" + params.get("path") : String.valueOf(params.get("event_code")));
    }

    /** A GET on the backend replacement as the app's user (the app's common parameters). */
    private static String server(String path) {
        try {
            HttpUrl.Builder url = HttpUrl.get(StubServer.start() + path).newBuilder();
            ApiHelper.addCommonParam(url);
            try (InputStream in = new URL(url.build().toString()).openStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            return "";
        }
    }


    /** The welfare tab as the main screen gets it, with its cards loaded. */
    private static Fragment welfareTab() throws Exception {
        Fragment fragment = MainTestSupport.showFragment(ARouter.getInstance().build(RouterPaths.ROUTE_WELFARE_FRAGMENT)
                .withString("rurl", "main").withBoolean("inTab", true));
        RecyclerView rows = fragment.getView().findViewById(R.id.rv_card);
        assertTrue(MainTestSupport.waitFor(() -> rows.getChildCount() > 0 && block(rows, 0, 0) != null));
        return fragment;
    }

    private static View block(RecyclerView rows, int row, int position) {
        RecyclerView blocks = rows.getChildAt(row).findViewById(R.id.rv_blocks);
        return blocks.getChildCount() > position ? blocks.getChildAt(position) : null;
    }

    private static DialogFragment dialog(Fragment parent, Class<?> type) {
        return (DialogFragment) parent.getChildFragmentManager().findFragmentByTag(type.toString());
    }

    @Test
    public void welfareTabShowsServerCardsDialogsAndOpensTheGuide() throws Exception {
        Fragment tab = welfareTab();
        RecyclerView rows = tab.getView().findViewById(R.id.rv_card);
        // Amounts and the icon by award type ("1" RMB, else token), as the server sends them.
        assertEquals("新人刮刮卡", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", ((TextView) block(rows, 0, 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals(R.mipmap.ic_rmb, shadowOf(((ImageView) block(rows, 0, 0).findViewById(R.id.ic_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("5000", ((TextView) block(rows, 0, 1).findViewById(R.id.tv_num)).getText().toString());
        assertEquals(R.mipmap.ic_token, shadowOf(((ImageView) block(rows, 0, 1).findViewById(R.id.ic_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(ApiHelper.getRequest().welfareIndex().blockingFirst().user.money, ServiceLocator.getUserInfoProvider().getMoney(), 0.001);

        // The refresh-times dialog from the server's config, closed with its report.
        reports();
        tab.getView().findViewById(R.id.tv_refresh_time).performClick();
        idle(10);
        DialogFragment times = dialog(tab, GuideScratchAllCardsDialog.class);
        assertEquals(4, ((ViewGroup) times.getView().findViewById(R.id.ll_content)).getChildCount());
        times.getView().findViewById(R.id.tv_confirm).performClick();
        idle(10);
        assertFalse(times.isAdded());
        assertEquals(Arrays.asList("pop_refresh", "reveal_refresh@popup_countdown"), reports());

        // The flip page, then a flip card's block: the tip first, "don't remind" stored, then the guide (version 3).
        tab.getView().findViewById(R.id.tv_tab_flip).performClick();
        idle(400);
        assertEquals("新人翻翻卡", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        block(rows, 0, 0).performClick();
        idle(10);
        DialogFragment tip = dialog(tab, ScratchCardTripDialog.class);
        CheckedTextView noRemind = tip.getView().findViewById(R.id.cv_checkbox);
        noRemind.performClick();
        tip.getView().findViewById(R.id.tv_confirm).performClick();
        idle(10);
        assertEquals("1", ConfigManager.getInstance().getString("scratch_trip"));
        assertEquals(Arrays.asList("tips2_not_tips@null", "tips2_tips@null"), reports());
        Intent guide = waitStarted(GuideScratchCardActivity3.class);
        assertEquals(1, guide.getIntExtra("money", 0));
        assertEquals(2000, guide.getIntExtra("reward", 0));
    }

    @Test
    public void welfareActivityAsksToStayAndLeaves() throws Exception {
        Router.openWelfare("test");
        WelfareActivity page = Robolectric.buildActivity(WelfareActivity.class, waitStarted(WelfareActivity.class)).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_card);
        assertTrue(MainTestSupport.waitFor(() -> rows.getChildCount() > 0));
        page.onBackPressed();
        AlertDialog stay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(page.isFinishing());
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(MainTestSupport.waitFor(page::isFinishing));
    }

    @Test
    public void guideScratchReachesTheRewardAndCloses() throws Exception {
        Fragment tab = welfareTab();
        ConfigManager.getInstance().putString("scratch_trip", "1");
        block(tab.getView().findViewById(R.id.rv_card), 0, 0).performClick();
        GuideScratchCardActivity2 page = Robolectric.buildActivity(GuideScratchCardActivity2.class,
                waitStarted(GuideScratchCardActivity2.class)).setup().get();
        assertEquals(NumberFormatUtils.formatLargeNumber(app, ApiHelper.getRequest().welfareIndex().blockingFirst().user.money) + "元", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(MainTestSupport.waitFor(() -> server("api/user/info").contains("\"noviceGuide\":\"1\"")));

        // The grand prize sits over card 8.
        View prize = page.findViewById(R.id.ll_scratch_welfare);
        View card8 = page.findViewById(R.id.iv_card08);
        int[] p = new int[2];
        int[] c = new int[2];
        prize.getLocationOnScreen(p);
        card8.getLocationOnScreen(c);
        assertEquals(c[0] + card8.getWidth() / 2, p[0] + prize.getWidth() / 2, 1);
        assertEquals(c[1] + card8.getHeight() / 2, p[1] + prize.getHeight() / 2, 1);

        // Scratching waits for the tip to close.
        View cover = page.findViewById(R.id.sv_cover_pic);
        assertFalse(cover.isEnabled());
        idle(600);
        DialogFragment tips = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(GuideTipsDialog.class.toString());
        tips.getView().findViewById(R.id.tv_confirm).performClick();
        idle(10);
        assertTrue(cover.isEnabled());
        scratch(cover);
        Intent reward = waitStarted(ScratchGuideRewardDialogActivity.class);
        ScratchGuideRewardDialogActivity dialog = Robolectric.buildActivity(ScratchGuideRewardDialogActivity.class, reward).setup().get();
        assertEquals("+1元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MainTestSupport.waitFor(page::isFinishing));
    }

    private static void scratch(View cover) {
        long t = SystemClock.uptimeMillis();
        float step = cover.getWidth() / 20f;
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (float y = step / 2; y < cover.getHeight(); y += step) {
            for (float x = step / 2; x < cover.getWidth(); x += step) {
                cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void guideFlipSequenceReachesTheRewardAndCloses() throws Exception {
        Intent intent = new Intent(app, GuideScratchCardActivity3.class).putExtra("money", 2).putExtra("reward", 3000);
        GuideScratchCardActivity3 page = Robolectric.buildActivity(GuideScratchCardActivity3.class, intent).setup().get();
        idle(600);
        DialogFragment tips = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(GuideTipsDialog.class.toString());
        tips.getView().findViewById(R.id.tv_confirm).performClick();
        idle(1600);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_flip09).getVisibility());
        assertEquals(1f, page.findViewById(R.id.ll_scratch_welfare).getAlpha(), 0.001f);
        Intent reward = waitStarted(ScratchGuideRewardDialogActivity.class);
        assertEquals(3000, reward.getIntExtra("reward", 0));
        ScratchGuideRewardDialogActivity dialog = Robolectric.buildActivity(ScratchGuideRewardDialogActivity.class, reward).setup().get();
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(MainTestSupport.waitFor(page::isFinishing));
    }

    @Test
    public void refreshTimeRowsMarkTheNextAndGreyTheRest() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfigManager.getInstance().putString("card_refresh_time", "");
        SpHelper.put(app, "sp_current_batch_num", 2);
        GuideScratchAllCardsDialog dialog = GuideScratchAllCardsDialog.newInstance(false, "x");
        dialog.show(host.getSupportFragmentManager(), "times");
        idle(10);
        ViewGroup content = dialog.getView().findViewById(R.id.ll_content);
        assertEquals(4, content.getChildCount());
        int grey = app.getResources().getColor(R.color.not_refreshed_color);
        for (int i = 0; i < 4; i++) {
            View row = content.getChildAt(i);
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_next_refresh).getVisibility());
            assertEquals(i >= 2, ((TextView) row.findViewById(R.id.tv_time)).getCurrentTextColor() == grey);
        }
        assertEquals("12:00", ((TextView) content.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("8", ((TextView) content.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }
}
