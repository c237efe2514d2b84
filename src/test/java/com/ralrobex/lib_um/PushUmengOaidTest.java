package com.ralrobex.lib_um;

import android.app.Application;
import android.content.Intent;

import com.ralrobex.beltevio_api.UserStore;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_oaid.OaidHelper;
import com.ralrobex.module_main.MainTestSupport;
import com.ralrobex.module_main.provider.MainProviderImpl;
import com.ralrobex.module_main.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushUmengOaidTest {

    private void login(String isVisitor) {
        UserStore user = UserStore.getInstance();
        user.uid = "u1";
        user.token = "t1";
        user.isVisitor = isVisitor;
        UserStore.save(user);
    }

    @Test
    public void pushRoutesByLoginStateAndPage() throws Exception {
        Application app = MainTestSupport.setUp(true);
        login("1");
        PushRouter.routePush(app, Collections.singletonMap("page", "card"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("push", launch.getStringExtra("rurl"));

        login("0");
        List<String> events = new ArrayList<>();
        Disposable subscription = RxBus.getDefault().subscribe((type, event) -> events.add(type));
        PushRouter.routePush(app, Collections.singletonMap("page", "card"));
        MainTestSupport.waitFor(() -> !events.isEmpty());
        subscription.dispose();
        assertTrue(events.contains("refresh_card_list"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PushRouter.routePush(app, Collections.singletonMap("page", "other"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PushRouter.routePush(app, Collections.singletonMap("page", "withdraw_record"));
        MainTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").length() > 0);
        assertEquals("history", web.getStringExtra("path"));
    }

    @Test
    public void mainProviderIsFoundByItsRoute() throws Exception {
        MainTestSupport.setUp(true);
        assertTrue(ServiceLocator.getMainProvider() instanceof MainProviderImpl);
        ServiceLocator.getMainProvider().setEnabled(false);
        assertFalse(MainProviderImpl.enabled);
        ServiceLocator.getMainProvider().setEnabled(true);
        assertEquals("/main/main_provider2", RouterPaths.ROUTE_MAIN_PROVIDER2);
    }

    @Test
    public void umengStartsAndTheOaidIsCachedAndReadBack() throws Exception {
        Application app = MainTestSupport.setUp(true);
        UmengInitializer.preInit(app);
        UmengInitializer.init(app);
        assertTrue(OaidHelper.init(app));
        assertEquals(36, OaidHelper.getOaid().length());
    }
}
