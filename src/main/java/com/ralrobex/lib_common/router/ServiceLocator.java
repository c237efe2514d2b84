package com.ralrobex.lib_common.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanex.lib_common_ad.manager.AdManager;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.rangers_app_log.IRangersAppLogProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.stat.StatProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.provider.lib_provider.user.IUserInfoProvider;

/**
 * The modules' services, looked up by their routes. Getters with one role return one
 * implementation.
 */
public class ServiceLocator {

    // -------------------- ads -----------------------------
    public static ICommonAdProvider getCommonAdProvider() {
        return (ICommonAdProvider) ARouter.getInstance().build(RouterPaths.ROUTE_COMMON_AD_PROVIDER).navigation();
    }

    public static ICommonAdProvider getAdProvider() {
        return getCommonAdProvider();
    }

    public static ICommonAdProvider getAdService() {
        return getCommonAdProvider();
    }

    public static AdManager getAdManager() {
        return AdManager.getInstance();
    }

    public static CommonService getCommonService() {
        return CommonService.INSTANCE;
    }

    public static BackgroundExecutor getExecutor() {
        return BackgroundExecutor.INSTANCE;
    }

    // -------------------- reports and stats -----------------------------
    public static ReportServiceProvider getReportService() {
        return (ReportServiceProvider) ARouter.getInstance().build(RouterPaths.ROUTE_REPORT_SERVICE).navigation();
    }

    public static ReportServiceProvider getReportServiceProvider() {
        return getReportService();
    }

    public static StatProvider getStatProvider() {
        return getReportService();
    }

    public static ReportServiceProvider getStatistics() {
        return getReportService();
    }

    public static ReportServiceProvider getAnalytics() {
        return getReportService();
    }

    public static ReportServiceProvider getProgressService() {
        return getReportService();
    }

    // -------------------- user -----------------------------
    public static LoginInfoProvider getLoginProvider() {
        return (LoginInfoProvider) ARouter.getInstance().build(RouterPaths.ROUTE_LOGIN_INFO_SERVICE).navigation();
    }

    public static LoginInfoProvider getUserProvider() {
        return getLoginProvider();
    }

    public static LoginInfoProvider getUserService() {
        return getLoginProvider();
    }

    public static LoginInfoProvider getUserManager() {
        return getLoginProvider();
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return getLoginProvider();
    }

    // -------------------- others -----------------------------
    public static MainProvider getMainProvider() {
        return (MainProvider) ARouter.getInstance().build(RouterPaths.ROUTE_MAIN_PROVIDER2).navigation();
    }

    /**
     * The shopping module is not part of this app.
     */
    public static ITbkProvider getTbkProvider() {
        return null;
    }

    /**
     * The app-log module is not part of this app.
     */
    public static IRangersAppLogProvider getAppLogProvider() {
        return null;
    }
}
