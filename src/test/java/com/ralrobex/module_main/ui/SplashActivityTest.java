package com.ralrobex.module_main.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ralrobex.beltevio_api.SplashState;
import com.ralrobex.beltevio_api.bean.main.SplashConfigBean;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.widget.AgreementPrivacyDialog;
import com.ralrobex.module_main.ui.widget.DisagreeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    /** A first start: no consent yet, the splash screen built and set up. */
    private static SplashActivity firstStart() throws Exception {
        MainTestSupport.setUp(false);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private DialogFragment consent(SplashActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AgreementPrivacyDialog.class.getCanonicalName());
    }

    @Test
    public void firstStartShowsConsent() throws Exception {
        SplashActivity activity = firstStart();
        assertNotNull(consent(activity));
        assertTrue(consent(activity).getDialog().isShowing());
    }

    @Test
    public void agreeReachesMainActivity() throws Exception {
        SplashActivity activity = firstStart();
        Application app = activity.getApplication();
        consent(activity).getView().findViewById(R.id.tv_agree).performClick();
        assertEquals("1", SpHelper.get(app, "sp_authorized_privacy", ""));
        assertTrue(MainTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static Fragment disagreeDialog(SplashActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(DisagreeDialog.class.getCanonicalName());
    }

    @Test
    public void disagreeShowsDisagreeDialog() throws Exception {
        SplashActivity activity = firstStart();
        consent(activity).getView().findViewById(R.id.tv_think_again).performClick();
        MainTestSupport.waitFor(() -> disagreeDialog(activity) instanceof DisagreeDialog);
        Fragment disagree = disagreeDialog(activity);
        assertTrue(disagree instanceof DisagreeDialog);
        disagree.getView().findViewById(R.id.tv_agree_again).performClick();
        assertTrue(MainTestSupport.waitFor(activity::isFinishing));
    }

    @Test
    public void agreementLinksOpenTheWebPage() throws Exception {
        SplashActivity activity = firstStart();
        Application app = activity.getApplication();
        TextView desc = consent(activity).getView().findViewById(R.id.tv_desc);
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            link.onClick(desc);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals("com.ralrobex.lib_base.base.WebViewActivity", next.getComponent().getClassName());
            assertFalse(next.getStringExtra("url").isEmpty());
        }
    }

    private SplashActivity splashWithConfig(boolean alternate) throws Exception {
        SplashActivity activity = firstStart();
        activity.splashConfig = new SplashConfigBean();
        activity.splashConfig.sceneIdStart = "s";
        activity.splashConfig.sceneIdStart1 = "s1";
        activity.splashConfig.sceneIdStart2 = "s2";
        activity.alternateSceneIds = alternate;
        return activity;
    }

    @Test
    public void alternatingScenesTakeTurns() throws Exception {
        SplashActivity activity = splashWithConfig(true);
        MainTestSupport.fakeAds(false);
        SplashState.splashShowCount = 0;
        new SplashAdController(activity).run();
        new SplashAdController(activity).run();
        activity.alternateSceneIds = false;
        new SplashAdController(activity).run();
        assertEquals("s1", ((Object[]) MainTestSupport.adCalls.get(0)[1])[1]);
        assertEquals("s2", ((Object[]) MainTestSupport.adCalls.get(1)[1])[1]);
        assertEquals("s", ((Object[]) MainTestSupport.adCalls.get(2)[1])[1]);
        activity.splashConfig.sceneIdStart = "splash_full";
        new SplashAdController(activity).run();
        assertEquals("showFullScreenAd", MainTestSupport.adCalls.get(3)[0]);
    }

    @Test
    public void skipMovesOnAtOnceWithoutSkipItWaits() throws Exception {
        SplashActivity activity = splashWithConfig(false);
        SplashAdController controller = new SplashAdController(activity);
        controller.onAdLoaded();
        controller.onAdDismissed();
        assertTrue(activity.isFinishing());
        assertEquals(100, activity.progressBar.getProgress());

        SplashActivity waiting = splashWithConfig(false);
        new SplashAdController(waiting).onAdDismissed();
        assertFalse(waiting.isFinishing());
        assertTrue(MainTestSupport.waitFor(waiting::isFinishing));
        assertEquals(100, waiting.progressBar.getProgress());
    }
}
