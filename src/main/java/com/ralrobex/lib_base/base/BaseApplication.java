package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.provider.lib_provider.base.AppStatusListener;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.db.DbHelperProvider;
import com.ralrobex.lib_common.platform.ChannelManager;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_oaid.OaidHelper;
import com.ralrobex.lib_report.service.AdReportService;
import com.ralrobex.lib_report.service.ReportService;
import com.ralrobex.lib_um.UmengInitializer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static BaseApplication instance;
    private static int startedCount;

    private final List<Activity> activities = new ArrayList<>();
    private final List<AppStatusListener> stateListeners = new ArrayList<>();
    private boolean forceSplashAd;
    private boolean splashDisabled;
    private boolean wasBackground;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHolder.init(this);
        AppConfig.initUrls(this);
        AppConfig.channel = AppConfig.DeviceParams.channel = ChannelManager.getChannel();
        initRouter();
        DbHelperProvider.init(this);
        UmengInitializer.preInit(this);
        registerActivityLifecycleCallbacks(this);
        if (isPrivacyAuthorized()) {
            initAfterConsent();
        }
        AdReportService.start();
        ReportService.retryFailedReports();
    }

    /**
     * The start-up steps that wait for privacy consent; SplashActivity calls it on agree.
     */
    public void initAfterConsent() {
        AppConfig.DeviceParams.deviceId = ChannelManager.getUuid();
        AppConfig.DeviceParams.androidId = ChannelManager.getAndroidId(this);
        UmengInitializer.init(this);
        OaidHelper.init(this);
        AppConfig.DeviceParams.oaid = OaidHelper.getOaid();
        // ARouter calls the ad provider's init(Context) when it creates it.
        ServiceLocator.getCommonAdProvider();
    }

    private boolean isPrivacyAuthorized() {
        return "1".equals(SpHelper.get(this, "sp_authorized_privacy", ""));
    }

    /**
     * ARouter finds routes by scanning the APK's dex files; where that finds none (tests), the
     * generated groups of arouter-api and of this app are registered by hand.
     */
    private void initRouter() {
        ARouter.init(this);
        for (String module : new String[]{"arouterapi", "app"}) {
            try {
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                root.loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    ARouter.getInstance().addRouteGroup(group.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Looks up the interceptor service again, now that its route is known.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addStateListener(AppStatusListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(AppStatusListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * The current (top) activity, or null.
     */
    public Activity getActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity below the current one (the current one when it is alone), or null.
     */
    public Activity getLastActivity() {
        return activities.size() < 2 ? getActivity() : activities.get(activities.size() - 2);
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * The next return from the background shows the hot restart splash even when splashes are
     * disabled.
     */
    public void setForceSplashAd(boolean forceSplashAd) {
        this.forceSplashAd = forceSplashAd;
    }

    public void setSplashDisabled(boolean splashDisabled) {
        this.splashDisabled = splashDisabled;
    }

    /**
     * The app status: AppStatus.STATUS_RUNNING in the foreground, STATUS_STOPPED in the background.
     */
    public int getAppStatus() {
        return AppStatus.getInstance().getStatus();
    }

    /**
     * Whether coming back to this activity from the background opens the hot restart splash.
     */
    public boolean shouldShowSplash(Activity activity) {
        if (!isPrivacyAuthorized() || AppConfig.hotSplashShowing || (splashDisabled && !forceSplashAd)) {
            return false;
        }
        return !isSplash(activity, RouterPaths.ROUTE_SPLASH) && !isSplash(activity, RouterPaths.ROUTE_HOT_RESTART_SPLASH);
    }

    private boolean isSplash(Activity activity, String path) {
        Intent intent = Router.buildIntent(this, path);
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            AppStatus.getInstance().setStatus(AppStatus.STATUS_RUNNING);
            for (AppStatusListener listener : new ArrayList<>(stateListeners)) {
                listener.onForeground();
            }
            if (wasBackground && shouldShowSplash(activity)) {
                forceSplashAd = false;
                Router.openHotRestartSplash(activity.getIntent().getStringExtra("rurl"), null);
            }
            wasBackground = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Keeps the resumed activity on top of the list.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            wasBackground = true;
            AppStatus.getInstance().setStatus(AppStatus.STATUS_STOPPED);
            splashDisabled = false;
            for (AppStatusListener listener : new ArrayList<>(stateListeners)) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
