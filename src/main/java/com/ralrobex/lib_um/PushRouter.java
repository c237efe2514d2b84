/*
 * Handles an opened push message by launching the app or going to a page named in the message
 * data. routePush reads uid, token and login status from the login provider. It launches the app
 * when the status is "1" or the uid or token is empty. Otherwise the "page" value picks the
 * withdraw-record web view, a card refresh followed by a launch, or a plain launch.
 */
package com.ralrobex.lib_um;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.beltevio_api.api.ApiUrls;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.main.MainProvider;

import java.util.Map;

public class PushRouter {
    private static final String WITHDRAW_RECORD_PAGE = "withdraw_record";
    private static final String CARD_PAGE = "card";

    /**
     * 启动app
     */
    public static void launchApp(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setPackage(null);
        // NEW_TASK is required because the context may not be an Activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("rurl", "push");
        context.startActivity(launchIntent);
        LogUtils.print(" ---- 启动应用");
    }

    /**
     * 跳转页面
     */
    public static void routePush(Context context, Map<String, String> data) {
        LoginInfoProvider loginInfoProvider = Router.navigateForObject(RouterPaths.ROUTE_LOGIN_INFO_SERVICE);
        // A null data map does nothing, not even a launch.
        if (data != null) {
            String uid = loginInfoProvider.getUid();
            String loginStatus = loginInfoProvider.getLoginStatus();
            String token = loginInfoProvider.getToken();
            if ("1".equals(loginStatus) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
                launchApp(context);
                return;
            }

            String page = data.get("page");
            if (WITHDRAW_RECORD_PAGE.equals(page)) {
                // This branch opens the web view directly without launching the app first.
                Router.openWebView(ApiUrls.historyUrl(), "history", "push");
            } else if (CARD_PAGE.equals(page)) {
                MainProvider mainProvider = ServiceLocator.getMainProvider();
                // The card refresh is skipped when no main provider is available, but the app is
                // still launched.
                if (mainProvider != null) {
                    mainProvider.refreshCard();
                }
                launchApp(context);
            } else {
                // Any other page, or none, just launches the app.
                launchApp(context);
            }
        }
    }
}
