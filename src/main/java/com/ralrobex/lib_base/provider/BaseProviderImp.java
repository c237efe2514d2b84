/*
 * Exposes application-level state to other modules through the BaseProvider interface, registered
 * under an ARouter path so callers can look it up without depending on this module. Each method
 * forwards to the BaseApplication singleton or to InstallApkActivity. The class holds no state of
 * its own, and init does nothing.
 */
package com.ralrobex.lib_base.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.InstallApkActivity;
import com.ralrobex.lib_common.util.AppHolder;
import com.provider.lib_provider.base.AppStatusListener;
import com.provider.lib_provider.base.BaseProvider;

/**
 * Desc ：用于app跨组件的通信
 **/
@Route(path = "/base/baseservice")
public class BaseProviderImp implements BaseProvider {

    @Override
    public void removeAppListener(AppStatusListener appStatusListener) {
        BaseApplication.getInstance().removeStateListener(appStatusListener);
    }

    @Override
    public void setForceSplashAd(boolean forceSplashAd) {
        BaseApplication.getInstance().setForceSplashAd(forceSplashAd);
    }

    @Override
    public Intent createInstallApkIntent(String url, String boxUrl) {
        // Builds the intent from the application context held by AppHolder rather than a caller's
        // context, so no activity is needed to create it.
        return InstallApkActivity.createIntent(AppHolder.getApplication(), url, boxUrl);
    }

    @Override
    public void addAppListener(AppStatusListener appStatusListener) {
        BaseApplication.getInstance().addStateListener(appStatusListener);
    }

    @Override
    public Activity getActivity() {
        return BaseApplication.getInstance().getActivity();
    }

    @Override
    public int getAppStatus() {
        return BaseApplication.getInstance().getAppStatus();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Reports whether the app is in the foreground; callers get BaseApplication.isForeground().
     */
    @Override
    public boolean isAppForeground() {
        return BaseApplication.isForeground();
    }

    @Override
    public Activity getTopActivity() {
        return BaseApplication.getInstance().getLastActivity();
    }

    @Override
    public boolean isBaseActivityOnTop() {
        // True only when the activity BaseApplication reports is a BaseActivity; a null activity
        // gives false because instanceof rejects null.
        return getActivity() instanceof BaseActivity;
    }
}
