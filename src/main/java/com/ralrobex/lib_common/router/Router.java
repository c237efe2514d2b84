/*
 * Wraps ARouter navigation so callers open each destination with one method, passing a
 * return-address string stored under the rurl key plus page-specific extras and flags. Most
 * methods build a Postcard from a RouterPaths constant and call navigation(). The for-result
 * variants pass an Activity and request code, and the fragment getters return the object ARouter
 * creates. buildIntent resolves a path to its destination class without starting it, and the
 * build*Intent helpers add extras to that plain Intent. ARouter must be initialized before any
 * method here runs.
 */
package com.ralrobex.lib_common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_common.data.FlagStore;
import com.provider.lib_provider.stat.StatProvider;

/**
 * Arouter 跳转集中管理类
 */

public class Router {

    public static final String TAB_HISTORY = "history";
    public static final String TAB_RANK = "rank";
    public static final String TAB_STORE = "store";

    // 来源地址参数的 key
    protected static final String KEY_RETURN_URL = "rurl";

    public static Intent buildIntent(Context context, String path) {
        // 找寻路由对应的intent
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion fills the Postcard's destination from the route table. If it throws, for
            // example when no route is registered for path, null is returned, so every caller must
            // check for null. The resulting Intent names only the class: no extras, flags or
            // interceptors from the Postcard apply, which is why the build*Intent helpers add
            // extras themselves.
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }
        Class<?> destination = postcard.getDestination();
        return new Intent(context, destination);
    }

    // -------------------- Activity/Fragment -----------------------------
    public static void openSettings(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_SETTINGS)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openSplashNewTask(String rurl) {
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair finishes the existing
        // activities in the target task, so the splash becomes its root.
        ARouter.getInstance().build(RouterPaths.ROUTE_SPLASH)
                .withString(KEY_RETURN_URL, rurl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    public static void openLogin(String rurl, boolean isNewDevice, boolean openNewTask) {
        Postcard postcard = ARouter.getInstance().build(RouterPaths.ROUTE_LOGIN)
                .withString(KEY_RETURN_URL, rurl)
                .withBoolean("isNewDevice", isNewDevice);
        // Flags are added only when openNewTask is true; otherwise the login page stacks on the
        // caller's task.
        if (openNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.navigation();
    }

    public static void openMainAndClearTask(String rurl, String afterOpen) {
        // The flag is stored before the navigation call, so it is already set when the main page's
        // code runs.
        FlagStore.getInstance().setFlag("new_devices");
        ARouter.getInstance().build(RouterPaths.ROUTE_MAIN_ACTIVITY)
                .withString(KEY_RETURN_URL, rurl)
                .withString("afterOpen", afterOpen)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        // The stat hook runs once navigation() returns, not once the page is visible. If
        // ServiceLocator yields null, the hook is skipped and navigation is unaffected.
        StatProvider statProvider = ServiceLocator.getStatProvider();
        if (statProvider != null) {
            statProvider.onOpenMain();
        }
    }

    public static void openUserInfo(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_USER_INFO)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openChooseGender(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_CHOOSE_GENDER)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    /**
     * inTab false marks the standalone activity form; getWelfareFragment and getTurntableFragment
     * pass the caller's value instead.
     */
    public static void openWelfare(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WELFARE_ACTIVITY)
                .withString(KEY_RETURN_URL, rurl)
                .withBoolean("inTab", false)
                .navigation();
    }

    public static void openTurntable(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_TURNTABLE_ACTIVITY)
                .withString(KEY_RETURN_URL, rurl)
                .withBoolean("inTab", false)
                .navigation();
    }

    public static void openWifiTest(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WIFI_TEST)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openWifiEnhance(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WIFI_ENHANCE)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openFreePurchase(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_FREE_PURCHASE)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    /**
     * Parameter names differ from extra keys: navId goes under storeId, navType under cateId,
     * navTitle under title and position under slotId. The target reads the keys, so renaming a
     * parameter is harmless but renaming a key is not.
     */
    public static void openNavigation(String rurl, String navId, String navType, String navTitle, String position) {
        ARouter.getInstance().build(RouterPaths.ROUTE_NAVIGATION)
                .withString(KEY_RETURN_URL, rurl)
                .withString("storeId", navId)
                .withString("cateId", navType)
                .withString("title", navTitle)
                .withString("slotId", position)
                .navigation();
    }

    public static void openBindWechat(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_BIND_WECHAT)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openOrderList(int index, String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_ORDER_LIST)
                .withInt("index", index)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openGoodsSearchResult(String rurl, String word) {
        ARouter.getInstance().build(RouterPaths.ROUTE_GOODS_SEARCH_RESULT)
                .withString(KEY_RETURN_URL, rurl)
                .withString("keyword", word)
                .navigation();
    }

    public static void openGoodsDetail(String rurl, String goodsId, String fresher) {
        ARouter.getInstance().build(RouterPaths.ROUTE_GOODS_DETAIL)
                .withString(KEY_RETURN_URL, rurl)
                .withString("goodsId", goodsId)
                .withString("fresher", fresher)
                .navigation();
    }

    public static void openGoodsSearch(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_GOODS_SEARCH)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    public static void openOnlyFullActivity(String rurl, String sceneId) {
        ARouter.getInstance().build(RouterPaths.ROUTE_ONLY_FULL_ACTIVITY)
                .withString(KEY_RETURN_URL, rurl)
                .withString("sceneId", sceneId)
                .navigation();
    }

    public static void openQueryOrder(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_QUERY_ORDER)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    /**
     * The parameter is named scene but travels under sceneId, the same key that
     * openOnlyFullActivity and openHotRestartSplash use.
     */
    public static void openFullProgressDialog(String rurl, String scene) {
        ARouter.getInstance().build(RouterPaths.ROUTE_FULL_PROGRESS_DIALOG)
                .withString(KEY_RETURN_URL, rurl)
                .withString("sceneId", scene)
                .navigation();
    }

    /**
     * Chain: openDefaultLogin calls this with isNewDevice false, and this calls openLogin with
     * openNewTask false, so login always joins the caller's task.
     */
    public static void openLoginWithFlag(String rurl, boolean isNewDevice) {
        openLogin(rurl, isNewDevice, false);
    }

    public static void openDefaultLogin(String rurl) {
        openLoginWithFlag(rurl, false);
    }

    public static void openWithdraw(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WITHDRAW)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    /**
     * Opened without task flags, so the hot-start splash stacks on the current task instead of
     * clearing it the way openSplashNewTask does.
     */
    public static void openHotRestartSplash(String rurl, String sceneId) {
        ARouter.getInstance().build(RouterPaths.ROUTE_HOT_RESTART_SPLASH)
                .withString(KEY_RETURN_URL, rurl)
                .withString("sceneId", sceneId)
                .navigation();
    }

    /**
     * withTransition(0, 0) passes zero for both the enter and exit animation resources. onlyShow
     * is a boolean extra that openSplashNewTask never sets.
     */
    public static void openSplashWithTransition(String rurl, boolean onlyShow) {
        ARouter.getInstance().build(RouterPaths.ROUTE_SPLASH)
                .withTransition(0, 0)
                .withString(KEY_RETURN_URL, rurl)
                .withBoolean("onlyShow", onlyShow)
                .navigation();
    }

    /**
     * navigation(activity, code) starts the page for a result, so the outcome arrives in that
     * activity's onActivityResult with this request code. isNewUser travels under the isLogin key.
     */
    public static void openVerifyCode(Activity activity, int code, String phone, boolean isNewUser, String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_VERIFY_CODE)
                .withString("phone", phone)
                .withBoolean("isLogin", isNewUser)
                .withString(KEY_RETURN_URL, rurl)
                .navigation(activity, code);
    }

    public static void openScratchCard(Activity activity, int code, String cardId, String rurl, String showType, boolean needLogin) {
        // "1".equals(showType) is null-safe: showType "1" opens ROUTE_SCRATCH_CARD3, while "2", an
        // empty string or null all open ROUTE_SCRATCH_CARD2.
        String cardRoute = "1".equals(showType) ? RouterPaths.ROUTE_SCRATCH_CARD3 : RouterPaths.ROUTE_SCRATCH_CARD2;
        ARouter.getInstance().build(cardRoute)
                .withString("cardId", cardId)
                .withString(KEY_RETURN_URL, rurl)
                .withBoolean("needLogin", needLogin)
                .navigation(activity, code, new RouteNavigationCallback());
    }

    public static void openGuideScratch(int money, int reward, String rewardId, String showType) {
        // Uses the same selection as openScratchCard, but there is no Activity or request code
        // here, so no result comes back.
        String cardRoute = "1".equals(showType) ? RouterPaths.ROUTE_GUIDE_SCRATCH3 : RouterPaths.ROUTE_GUIDE_SCRATCH2;
        // rewardId goes in under the return URL key, so the target reads it by that key.
        ARouter.getInstance().build(cardRoute)
                .withInt("money", money)
                .withInt("reward", reward)
                .withString(KEY_RETURN_URL, rewardId)
                .navigation();
    }

    /**
     * NEW_TASK lets this be called from a non-Activity context.
     */
    public static void openWebView(String url, String path, String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WEBVIEW)
                .withString("url", url)
                .withString("path", path)
                .withString(KEY_RETURN_URL, rurl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * The request code is used twice: as an int extra and as the result request code. The page
     * opens in the caller's task, without NEW_TASK, so its result reaches the caller.
     */
    public static void openWebViewForResult(Activity activity, String url, int code, String path, String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WEBVIEW)
                .withString("url", url)
                .withString("path", path)
                .withString(KEY_RETURN_URL, rurl)
                .withInt("code", code)
                .navigation(activity, code);
    }

    public static Intent buildWifiStatusIntent(Context context, String rurl) {
        // Returns null when the route cannot be resolved; otherwise the return URL is the only
        // extra.
        Intent intent = buildIntent(context, RouterPaths.ROUTE_WIFI_STATUS_DIALOG);
        if (null == intent){
            return null;
        }
        intent.putExtra(KEY_RETURN_URL, rurl);
        return intent;
    }

    /**
     * The Intent carries no flags, so a caller starting it from a non-Activity context must add
     * FLAG_ACTIVITY_NEW_TASK first.
     */
    public static Intent buildSplashIntent(Context context, String rurl) {
        Intent intent = buildIntent(context, RouterPaths.ROUTE_SPLASH);
        if (null == intent){
            return null;
        }
        intent.putExtra(KEY_RETURN_URL, rurl);
        return intent;
    }

    public static Intent buildWebViewIntent(Context context, String url, String path, String rurl) {
        // Uses the same url, path and rurl keys as openWebView, so the page reads them either way,
        // but without the NEW_TASK flag that openWebView sets.
        Intent intent = buildIntent(context, RouterPaths.ROUTE_WEBVIEW);
        if (null == intent){
            return null;
        }
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra(KEY_RETURN_URL, rurl);
        return intent;
    }

    /**
     * For a fragment route, navigation() creates a new instance with this Bundle as its arguments
     * instead of starting anything; the caller attaches it. The cast targets the support Fragment
     * class, so the registered fragment must extend it.
     */
    public static Fragment getWelfareFragment(String rurl, boolean inTab) {
        Bundle arg = new Bundle();
        arg.putString(KEY_RETURN_URL, rurl);
        arg.putBoolean("inTab", inTab);
        return (Fragment) ARouter.getInstance().build(RouterPaths.ROUTE_WELFARE_FRAGMENT).with(arg).navigation();
    }

    /**
     * with(arg) replaces the Postcard's extras with this whole Bundle, so only rurl and inTab
     * reach the fragment.
     */
    public static Fragment getTurntableFragment(String rurl, boolean inTab) {
        Bundle arg = new Bundle();
        arg.putString(KEY_RETURN_URL, rurl);
        arg.putBoolean("inTab", inTab);
        return (Fragment) ARouter.getInstance().build(RouterPaths.ROUTE_TURNTABLE_FRAGMENT).with(arg).navigation();
    }

    public static void openWelfareCenter(String rurl) {
        ARouter.getInstance().build(RouterPaths.ROUTE_WELFARE_CENTER)
                .withString(KEY_RETURN_URL, rurl)
                .navigation();
    }

    /**
     * The cast to T is unchecked, so a wrong type surfaces as a ClassCastException where the
     * caller assigns the result. For a provider route, ARouter returns the provider instance; an
     * unresolved path gives null.
     */
    public static <T> T navigateForObject(String path) {
        return (T) ARouter.getInstance().build(path).navigation();
    }
}
