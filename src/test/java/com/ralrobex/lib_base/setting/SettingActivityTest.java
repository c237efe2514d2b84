package com.ralrobex.lib_base.setting;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = MainTestSupport.setUp(false);
    }

    private SettingActivity open() {
        Router.openSettings("mine");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndClearsTheCache() {
        SettingActivity activity = open();
        assertEquals(app.getString(R.string.setting), text(activity, R.id.tv_title));
        assertFalse(text(activity, R.id.tv_cache).isEmpty());
        activity.findViewById(R.id.fl_cache).performClick();
        assertEquals("0 KB", text(activity, R.id.tv_cache));
    }

    @Test
    public void newerVersionOnServerIsOffered() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.fl_update).performClick();
        MainTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.toString()) instanceof UpdateDialog);
    }

    @Test
    public void currentVersionIsNotOffered() {
        SettingActivity activity = open();
        NewAppVersionBean bean = new NewAppVersionBean();
        bean.versionCode = 1;
        activity.onNewAppVersion(bean);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.current_latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userLogsOutAtOnceGuestIsOfferedWeChat() {
        ServiceLocator.getLoginProvider().setVisitor("0");
        SettingActivity activity = open();
        assertEquals(app.getString(R.string.sign_out), text(activity, R.id.tv_logout));
        activity.findViewById(R.id.tv_logout).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ServiceLocator.getLoginProvider().isGuest());
        assertNull(ServiceLocator.getLoginProvider().getToken());

        ServiceLocator.getLoginProvider().setVisitor("1");
        activity = open();
        assertEquals(app.getString(R.string.switch_account), text(activity, R.id.tv_logout));
        activity.findViewById(R.id.tv_logout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void guestLogsInWithWeChat() throws Exception {
        ServiceLocator.getLoginProvider().setVisitor("1");
        SettingActivity activity = open();
        activity.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName()) instanceof LoadingDialog);
        MainTestSupport.waitFor(() -> !ServiceLocator.getLoginProvider().isGuest());
        assertFalse(ServiceLocator.getLoginProvider().isGuest());
        assertEquals(app.getString(R.string.sign_out), text(activity, R.id.tv_logout));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName()));
    }
}
