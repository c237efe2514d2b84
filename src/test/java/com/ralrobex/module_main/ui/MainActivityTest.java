package com.ralrobex.module_main.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.provider.MainProviderImpl;
import com.ralrobex.module_main.service.NotificationService;
import com.ralrobex.module_main.ui.widget.FunctionGuideDialog;
import com.ralrobex.module_main.ui.widget.MainToStayDialogActivity;
import com.ralrobex.module_main.ui.widget.NewcomerRedEnvelopeDialogActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    private MainActivity start() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
        MainProviderImpl.enabled = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MainTestSupport.waitFor(() -> activity.mainConfig != null));
        return activity;
    }

    @Test
    public void tabsComeFromTheMainConfigAndSwitchingShowsTheAdOnCount() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.fragments.size() > 0);
        assertEquals(activity.fragments.size(), activity.tabLayout.getChildCount());
        assertEquals(activity.fragments.size(), activity.viewPager.getAdapter().getCount());
        MainTestSupport.adCalls.clear();
        MainPageChangeListener listener = new MainPageChangeListener(activity);
        listener.onPageSelected(0);
        listener.onPageSelected(0);
        assertTrue(MainTestSupport.adCalls.isEmpty());
        listener.onPageSelected(0);
        assertEquals("loadFullAd", MainTestSupport.adCalls.get(0)[0]);
        assertEquals("switch_tab_full", ((Object[]) MainTestSupport.adCalls.get(0)[1])[0]);
        assertEquals(0, activity.tabLayout.getCurrentTab());
    }

    @Test
    public void mainConfigShowsGuideThenRedEnvelopeNotificationAndStayDialog() throws Exception {
        Application app = MainTestSupport.setUp(true);
        // The Application's start-up starts the report services first.
        shadowOf(app).clearStartedServices();
        MainActivity activity = start();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        DialogFragment guide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FunctionGuideDialog.class.getCanonicalName());
        assertTrue(guide.getDialog().isShowing());
        guide.getView().findViewById(com.ralrobex.module_main.R.id.iv_close).performClick();
        MainTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NewcomerRedEnvelopeDialogActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(MainToStayDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
