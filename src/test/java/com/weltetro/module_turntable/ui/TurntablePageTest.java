package com.weltetro.module_turntable.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.provider.MainProviderImpl;
import com.ralrobex.module_main.ui.MainActivity;
import com.weltetro.module_turntable.R;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog0;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog21;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog22;
import com.weltetro.module_turntable.widget.AwardJinBiIndexDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ralrobex.module_main.MainTestSupport.idle;
import static com.ralrobex.module_main.MainTestSupport.lastAdCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TurntablePageTest {
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainTestSupport.setUp(true);
        MainTestSupport.fakeAds(true);
    }

    @After
    public void tearDown() throws Exception {
        prizes("[{\"coin\":100},{\"coin\":288},{\"coin\":500},{\"coin\":50},{\"coin\":888},{\"coin\":200},{\"coin\":66},{\"coin\":1000,\"box\":true}]");
        MainTestSupport.realAds();
    }

    private static void prizes(String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(AppConfig.baseUrl + "admin/set?path=turntable.prizes&value="
                + URLEncoder.encode(json, "UTF-8")).build()).execute().close();
    }

    private static DialogFragment dialog(TurntableFragment page, Class<?> type) {
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag(type.getCanonicalName());
    }

    private static int serverCoin() {
        return ApiHelper.getRequest().turntableIndex().blockingFirst().user.coin;
    }

    private TurntableFragment spin(TurntableFragment page) throws Exception {
        TextView coin = page.getView().findViewById(R.id.tv_coin);
        assertTrue(MainTestSupport.waitFor(() -> coin.getText().length() > 0));
        page.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                shown.add(f.getClass().getSimpleName());
            }
        }, false);
        page.result = null;
        page.startView.performClick();
        assertTrue(MainTestSupport.waitFor(() -> page.result != null));
        assertEquals(page.getString(R.string.module_turntable_coin, serverCoin()), coin.getText().toString());
        idle(2100);
        return page;
    }

    @Test
    public void theMainTabSpinsThenShowsIndexRewardAndDoubleDialogs() throws Exception {
        prizes("[{\"coin\":300}]");
        MainProviderImpl.enabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TurntableFragment[] tab = new TurntableFragment[1];
        assertTrue(MainTestSupport.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TurntableFragment && fragment.getView() != null) {
                    tab[0] = (TurntableFragment) fragment;
                }
            }
            return tab[0] != null;
        }));
        TurntableFragment page = spin(tab[0]);
        assertEquals(300, page.result.coin);
        assertFalse(page.result.box);
        idle(1600);
        assertNull(dialog(page, AwardJinBiIndexDialog.class));
        assertEquals(Arrays.asList("AwardJinBiIndexDialog", "AwardJinBiGetDialog21"), shown);
        AwardJinBiGetDialog21 reward = (AwardJinBiGetDialog21) dialog(page, AwardJinBiGetDialog21.class);
        idle(1000);
        assertEquals("+300红包", ((TextView) reward.getView().findViewById(R.id.tv_dou)).getText().toString());
        assertEquals(page.result.dou + "≈", ((TextView) reward.getView().findViewById(R.id.tv_dou_my)).getText().toString());

        MainTestSupport.adCalls.clear();
        reward.getView().findViewById(R.id.ll_close).performClick();
        idle(10);
        Object[] video = lastAdCall("showRewardVideo");
        assertEquals("turntable_double_video", video[0]);
        DoubleVideoCallback callback = (DoubleVideoCallback) video[2];
        callback.onRewardVerify(true);
        callback.onSuccess();
        assertTrue(MainTestSupport.waitFor(() -> dialog(page, AwardJinBiGetDialog22.class) != null));
        DialogFragment doubled = dialog(page, AwardJinBiGetDialog22.class);
        idle(1000);
        assertEquals("+600红包", ((TextView) doubled.getView().findViewById(R.id.tv_dou)).getText().toString());
        assertEquals(page.getString(R.string.module_turntable_coin, serverCoin()), ((TextView) page.getView().findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(page.result.dou + 300, serverCoin());
    }

    @Test
    public void aBoxResultOpensTheBoxDialogWhoseAdClosesIt() throws Exception {
        prizes("[{\"coin\":1000,\"box\":true}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurntableActivity.class).putExtra("rurl", "test");
        TurntableActivity activity = Robolectric.buildActivity(TurntableActivity.class, intent).setup().get();
        TurntableFragment page = spin((TurntableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        assertTrue(page.result.box);
        idle(1500);
        assertEquals(Collections.singletonList("AwardBoxStepDialog0"), shown);
        assertEquals("turntable_box_full", lastAdCall("showFullScreenAd")[0]);
        assertNull(dialog(page, AwardBoxStepDialog0.class));
    }
}
