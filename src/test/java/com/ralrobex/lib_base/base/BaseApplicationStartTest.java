package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.content.Intent;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.ui.HotRestartSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationStartTest {

    @Test
    public void startRegistersRoutesAndReturnFromBackgroundOpensHotSplash() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        assertNotNull(app);
        assertNotNull(ServiceLocator.getReportService());
        assertNotNull(ServiceLocator.getLoginProvider());
        assertNotNull(ServiceLocator.getMainProvider());
        assertNotNull(ServiceLocator.getCommonAdProvider());
        assertSame(ServiceLocator.getReportService(), ServiceLocator.getStatProvider());
        assertNull(ServiceLocator.getTbkProvider());

        SpHelper.put(app, "sp_authorized_privacy", "1");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), app.getActivity());
        controller.pause().stop();
        controller.start();
        MainTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotRestartSplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
