package com.ralrobex.module_main.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsanex.module_wifi.ui.WifiFragment;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /** The first row's title in the service's latest foreground notification, or null before there is one. */
    private static String firstRowTitle(NotificationService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        if (notification == null) {
            return null;
        }
        View rows = notification.contentView.apply(service, new FrameLayout(service));
        return ((TextView) rows.findViewById(R.id.tv_01)).getText().toString();
    }

    @Test
    public void showsTheOngoingNotificationWithItsRows() throws Exception {
        MainTestSupport.setUp(true);
        Parcel parcel = Parcel.obtain();
        for (String s : new String[]{"1", "", "wifi_main", "WiFi加速", "wifi"}) {
            parcel.writeString(s);
        }
        parcel.setDataPosition(0);
        NotificationBean.GuideInfo row = NotificationBean.GuideInfo.CREATOR.createFromParcel(parcel);
        NotificationBean bean = NotificationBean.builder.aNotificationBean().withTitle("t").withContent("c")
                .withInfoList(Collections.singletonList(row)).build();
        NotificationService service = Robolectric.buildService(NotificationService.class,
                new Intent().putExtra("notificationBean", bean)).create().startCommand(0, 1).get();
        // The notification is built at once without its rows, then again with them once their images load.
        MainTestSupport.waitFor(() -> "WiFi加速".equals(firstRowTitle(service)));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(1, service.notificationBean.infoList.size());
        View rows = notification.contentView.apply(service, new FrameLayout(service));
        assertEquals("WiFi加速", ((TextView) rows.findViewById(R.id.tv_01)).getText().toString());
        rows.findViewById(R.id.ll_01).performClick();
        Intent next = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // The row's page opens after the splash: the main screen selects the WiFi tab.
        MainTestSupport.fakeAds(false);
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        Intent main = MainTestSupport.waitStarted(MainActivity.class);
        ViewPager pager = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.vp_main);
        assertTrue(MainTestSupport.waitFor(() -> pager.getAdapter() != null));
        assertEquals(WifiFragment.class, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
    }

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }
}
