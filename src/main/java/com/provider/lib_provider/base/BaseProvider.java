package com.provider.lib_provider.base;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseProvider extends IProvider {

    void addAppListener(AppStatusListener appStatusListener);

    void removeAppListener(AppStatusListener appStatusListener);

    void setForceSplashAd(boolean forceSplashAd);

    Intent createInstallApkIntent(String url, String boxUrl);

    Activity getActivity();

    int getAppStatus();

    boolean isAppForeground();

    Activity getTopActivity();

    boolean isBaseActivityOnTop();
}
