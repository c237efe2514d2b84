package com.ralrobex.lib_base.base;

import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's Application for the tests (robolectric.properties): Robolectric keeps static state between tests
 * of one run, so ARouter, which a process inits once, and the started-activity count are reset before each
 * test's Application starts.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = type.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Field startedCount = BaseApplication.class.getDeclaredField("startedCount");
            startedCount.setAccessible(true);
            startedCount.setInt(null, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        super.onCreate();
    }
}
