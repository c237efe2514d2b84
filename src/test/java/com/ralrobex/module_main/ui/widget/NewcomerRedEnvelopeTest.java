package com.ralrobex.module_main.ui.widget;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewcomerRedEnvelopeTest {

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
    }

    @After
    public void tearDown() throws Exception {
        MainTestSupport.realAds();
    }

    @Test
    public void receiveWatchesTheVideoThenOpensTheRewardPageCountingUp() throws Exception {
        CommonLoadBean.NoviceRedBag bag = new Gson().fromJson("{\"coin\":3000,\"money\":0.3,\"canGet\":\"1\",\"forceSign\":\"0\",\"sceneIdGetAward\":\"nrb_get_award\"}", CommonLoadBean.NoviceRedBag.class);
        Intent intent = new Intent().putExtra("noviceRedBag", bag).putExtra("rurl", "main");
        NewcomerRedEnvelopeDialogActivity2 activity = Robolectric.buildActivity(NewcomerRedEnvelopeDialogActivity2.class, intent).setup().get();
        activity.findViewById(R.id.iv_receive).performClick();
        assertTrue(MainTestSupport.waitFor(activity::isFinishing));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewcomerRewardActivity3.class.getName(), next.getComponent().getClassName());

        // Robolectric runs animation frames at once unless paused; the count-up runs as the clock moves.
        ShadowChoreographer.setPaused(true);
        NewcomerRewardActivity3 reward = Robolectric.buildActivity(NewcomerRewardActivity3.class, next).setup().get();
        reward.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!reward.isFinishing());
        assertTrue(MainTestSupport.waitFor(() -> "3000".equals(reward.coinText.getText().toString())));
        reward.findViewById(R.id.tv_confirm).performClick();
        assertTrue(reward.isFinishing());
    }

    @Test
    public void closingStopsTheForcedCountdown() throws Exception {
        CommonLoadBean.NoviceRedBag bag = new Gson().fromJson("{\"coin\":10,\"canGet\":\"1\",\"forceSign\":\"1\"}", CommonLoadBean.NoviceRedBag.class);
        ActivityController<NewcomerRedEnvelopeDialogActivity2> controller = Robolectric.buildActivity(NewcomerRedEnvelopeDialogActivity2.class,
                new Intent().putExtra("noviceRedBag", bag)).setup();
        controller.get().findViewById(R.id.iv_close).performClick();
        assertTrue(controller.get().isFinishing());
        MainTestSupport.adCalls.clear();
        controller.pause().stop().destroy();
        MainTestSupport.waitFor(() -> false);
        assertTrue(MainTestSupport.adCalls.isEmpty());
    }
}
