package com.beltevio.module_wallet;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltevio.module_wallet.ui.FullProgressDialogActivity;
import com.beltevio.module_wallet.ui.ReviewPermissionsActivity;
import com.beltevio.module_wallet.ui.WithdrawActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.platform.ChannelManager;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private Application app;

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
        setChannel("");
        AppConfig.AppInfo.locale = "";
    }

    private static void setChannel(String channel) throws Exception {
        Field field = ChannelManager.class.getDeclaredField("channel");
        field.setAccessible(true);
        field.set(null, channel);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next started activity; ARouter starts it after its interceptors, off this call. */
    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        MainTestSupport.waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The mine tab as the main screen gets it: by its route, shown and visible. */
    private View mine(String route) throws Exception {
        app = MainTestSupport.setUp(true);
        return MainTestSupport.showFragment(ARouter.getInstance().build(route)).getView();
    }

    /** The withdraw page as the app opens it. */
    private WithdrawActivity openWithdrawPage() throws Exception {
        app = MainTestSupport.setUp(true);
        Router.openWithdraw("test");
        return withdrawPage();
    }

    private WithdrawActivity withdrawPage() throws Exception {
        Intent intent = nextStarted();
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        assertTrue(MainTestSupport.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_money).length() > 0));
        return activity;
    }

    @Test
    public void minePageShowsUserCacheVersionUidAndLogout() throws Exception {
        View page = mine(RouterPaths.ROUTE_WALLET_MINE_REVIEW);
        String nick = ApiHelper.getRequest().walletIndex().blockingFirst().user.nickname;
        assertTrue(MainTestSupport.waitFor(() -> text(page, R.id.tv_nick).equals(nick)));
        assertEquals(AppConfig.versionName, text(page, R.id.tv_version));
        page.findViewById(R.id.ll_cache).performClick();
        assertEquals("0 KB", text(page, R.id.tv_cache));
        for (int i = 0; i < 5; i++) {
            page.findViewById(R.id.ll_update).performClick();
        }
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_uid).getVisibility());
        assertEquals(app.getString(R.string.current_latest_version), toast());
        page.findViewById(R.id.ll_permissions).performClick();
        assertEquals(ReviewPermissionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.ll_settings).performClick();
        assertEquals("com.ralrobex.lib_base.setting.SettingActivity", nextStarted().getComponent().getClassName());
        SpHelper.remove(app, "sp_cancel_account");
        page.findViewById(R.id.tv_logout).performClick();
        idle();
        assertEquals(app.getString(R.string.logout_succeeded), toast());
        page.findViewById(R.id.tv_logout).performClick();
        idle();
        assertEquals(app.getString(R.string.logged_off), toast());
        SpHelper.remove(app, "sp_cancel_account");
    }

    @Test
    public void channelGatesHideFeedbackAndLogout() throws Exception {
        setChannel("huawei_vivo");
        AppConfig.AppInfo.locale = "likechongdian";
        View page = mine(RouterPaths.ROUTE_WALLET_MINE_REVIEW);
        assertEquals(View.GONE, page.findViewById(R.id.ll_feedback).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_logout).getVisibility());
        View page2 = mine(RouterPaths.ROUTE_WALLET_MINE2_REVIEW);
        assertEquals(View.GONE, page2.findViewById(R.id.ll_feedback).getVisibility());
        assertEquals(View.VISIBLE, page2.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void mine2LogoutHidesUserAndConsentWithdrawalOpensSplash() throws Exception {
        View page = mine(RouterPaths.ROUTE_WALLET_MINE2_REVIEW);
        page.findViewById(R.id.tv_logout).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.ll_user_info).getVisibility());
        SpHelper.remove(app, "sp_cancel_account");
        page.findViewById(R.id.ll_withdraw_consent).performClick();
        assertEquals("", SpHelper.get(app, "sp_authorized_privacy", ""));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletBindsWeChatThroughStandIn() throws Exception {
        View page = mine(RouterPaths.ROUTE_WALLET_MINE_REVIEW);
        assertTrue(MainTestSupport.waitFor(() -> text(page, R.id.tv_nick).length() > 0));
        page.findViewById(R.id.ll_bind_wechat).performClick();
        assertTrue(MainTestSupport.waitFor(() -> "绑定成功".equals(toast())));
        assertTrue(MainTestSupport.waitFor(() -> text(page, R.id.tv_nick).startsWith("微信用户")));
        assertEquals("1", ApiHelper.getRequest().walletIndex().blockingFirst().isBind);
    }

    @Test
    public void withdrawIndexDailyCoinBindAndWithdrawOrRefusal() throws Exception {
        WithdrawActivity activity = openWithdrawPage();
        View root = activity.getWindow().getDecorView();
        double before = ApiHelper.getRequest().dailyWithdrawIndex().blockingFirst().money;
        root.findViewById(R.id.tv_daily_coin).performClick();
        assertTrue(MainTestSupport.waitFor(() -> toast() != null && (toast().startsWith("领取成功") || toast().equals("今日金币已领取"))));
        if (!"1".equals(ApiHelper.getRequest().dailyWithdrawIndex().blockingFirst().isBind)) {
            root.findViewById(R.id.tv_withdraw).performClick();
            assertTrue(MainTestSupport.waitFor(() -> "绑定成功".equals(toast())));
            assertTrue(MainTestSupport.waitFor(() -> !root.findViewById(R.id.tv_bind_wechat).isEnabled()));
        }
        RadioGroup amounts = root.findViewById(R.id.rg_amount);
        amounts.check(1);
        root.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(MainTestSupport.waitFor(() -> toast().startsWith("成功提现")));
        double after = ApiHelper.getRequest().dailyWithdrawIndex().blockingFirst().money;
        assertEquals(before - 0.3, after, 0.001);
        amounts.check(amounts.getChildCount());
        root.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(MainTestSupport.waitFor(() -> "余额不足".equals(toast())));
        assertEquals(after, ApiHelper.getRequest().dailyWithdrawIndex().blockingFirst().money, 0.001);
    }

    @Test
    public void mallRedirectOpensMallPageOnce() throws Exception {
        WithdrawActivity activity = openWithdrawPage();
        activity.findViewById(R.id.tv_mall).performClick();
        activity.findViewById(R.id.tv_mall).performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("c=ThirdApi_Mall&m=coinMallRedirect"));
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fullProgressDialogShowsAdAndLeadsToWithdraw() throws Exception {
        View page = mine(RouterPaths.ROUTE_WALLET_MINE_REVIEW);
        MainTestSupport.fakeAds(true);
        page.findViewById(R.id.ll_withdraw).performClick();
        Intent intent = nextStarted();
        assertEquals(FullProgressDialogActivity.class.getName(), intent.getComponent().getClassName());
        FullProgressDialogActivity dialog = Robolectric.buildActivity(FullProgressDialogActivity.class, intent).setup().get();
        assertEquals("loadAd", MainTestSupport.adCalls.get(0)[0]);
        assertEquals(AppConfig.AdPlatform.AdSlot.SLOT_FLOW_MINE, ((Object[]) MainTestSupport.adCalls.get(0)[1])[0]);
        dialog.onBackPressed();
        assertTrue(!dialog.isFinishing());
        dialog.findViewById(R.id.cv_withdraw).performClick();
        assertTrue(dialog.isFinishing());
        withdrawPage();
        FullProgressDialogActivity dialog2 = Robolectric.buildActivity(FullProgressDialogActivity.class, intent).setup().get();
        dialog2.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog2.isFinishing());
    }
}
