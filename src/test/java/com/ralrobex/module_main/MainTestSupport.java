package com.ralrobex.module_main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalsanex.lib_common_ad.CommonAdProviderImpl;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.callback.AdCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.StubServer;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.util.SpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the main module's tests: the backend replacement, the consent flag, waiting on
 * the main looper, and a recording ad provider for the branch tests.
 */
public final class MainTestSupport {
    /** Calls made on the recording ad provider: method name and arguments. */
    public static final List<Object[]> adCalls = new ArrayList<>();

    public static Application setUp(boolean consent) throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.initUrls(app);
        NetWorkManager.refreshBaseUrl();
        if (consent) {
            SpHelper.put(app, "sp_authorized_privacy", "1");
        } else {
            SpHelper.remove(app, "sp_authorized_privacy");
        }
        return app;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    /** Moves the main looper's clock on by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The next started activity of the given class, skipping others; ARouter starts activities after
     * its interceptors, off the calling thread. Fails when none is started within waitFor's time.
     */
    public static Intent waitStarted(Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not started", started[0]);
        return started[0];
    }

    /** The fragment at a route as a screen shows it: added to a new activity and committed at once. */
    public static Fragment showFragment(Postcard route) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) route.navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The reports handed to the report service since the last call (the started services' getParams),
     * each written out by format.
     */
    public static List<String> reports(Function<Map<?, ?>, String> format) {
        List<String> found = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Map<?, ?> params = (Map<?, ?>) intent.getSerializableExtra("getParams");
            if (params != null) {
                found.add(format.apply(params));
            }
        }
        return found;
    }

    /** The arguments of the latest call of method on the recording ad provider. */
    public static Object[] lastAdCall(String method) {
        for (int i = adCalls.size() - 1; i >= 0; i--) {
            if (adCalls.get(i)[0].equals(method)) {
                return (Object[]) adCalls.get(i)[1];
            }
        }
        throw new AssertionError(method + " not called");
    }

    /**
     * Puts a provider in place of the ad module's that records each call and answers at once:
     * loaded then success (or dismissed for a splash), or error when succeed is false.
     */
    @SuppressWarnings("unchecked")
    public static void fakeAds(boolean succeed) throws Exception {
        adCalls.clear();
        Object fake = Proxy.newProxyInstance(ICommonAdProvider.class.getClassLoader(), new Class[]{ICommonAdProvider.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "fake";
            }
            adCalls.add(new Object[]{method.getName(), args});
            Object last = args == null ? null : args[args.length - 1];
            if (last instanceof AdCallback) {
                if (succeed) {
                    ((AdCallback) last).onLoaded();
                    ((AdCallback) last).onSuccess();
                } else {
                    ((AdCallback) last).onError();
                }
            } else if (last instanceof SplashAdCallback) {
                if (succeed) {
                    ((SplashAdCallback) last).onLoaded();
                    ((SplashAdCallback) last).onDismissed();
                } else {
                    ((SplashAdCallback) last).onError();
                }
            }
            return null;
        });
        providers().put(CommonAdProviderImpl.class, (IProvider) fake);
    }

    public static void realAds() throws Exception {
        providers().remove(CommonAdProviderImpl.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<Class, IProvider> providers() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        field.setAccessible(true);
        return (Map<Class, IProvider>) field.get(null);
    }
}
