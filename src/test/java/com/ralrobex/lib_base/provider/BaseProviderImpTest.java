package com.ralrobex.lib_base.provider;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.provider.lib_provider.base.AppStatusListener;
import com.provider.lib_provider.base.BaseProvider;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.InstallApkActivity;
import com.ralrobex.lib_base.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseProviderImpTest {

    @Test
    public void exposesTheAppStateBehindItsRoute() {
        BaseProvider provider = (BaseProvider) ARouter.getInstance().build("/base/baseservice").navigation();
        int[] foreground = new int[1];
        provider.addAppListener(new AppStatusListener() {
            @Override
            public void onForeground() {
                foreground[0]++;
            }

            @Override
            public void onBackground() {
            }
        });
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        Activity activity = controller.get();
        assertEquals(1, foreground[0]);
        assertSame(activity, provider.getActivity());
        assertTrue(provider.isBaseActivityOnTop());
        assertTrue(provider.isAppForeground());
        assertSame(BaseApplication.getInstance().getLastActivity(), provider.getTopActivity());

        Intent intent = provider.createInstallApkIntent("/sdcard/a.apk", "");
        assertEquals(InstallApkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/a.apk", intent.getStringExtra("url"));
    }
}
