/*
 * Lists the string paths that Router and other callers hand to ARouter; each one resolves only if
 * a destination registers exactly the same string. Paths take the form /group/name, and ARouter
 * loads routes by the first segment. That group, not the comment heading a constant sits under,
 * decides which routes load together. Changing a value here changes every caller at once, but the
 * registered path must change with it.
 */
package com.ralrobex.lib_common.router;

/**
 * 全局路由管理
 */

public class RouterPaths {

    // 基础模块
    public static final String ROUTE_WEBVIEW = "/base/webview_activity";
    /**
     * ARouter takes the group from the text between the first two slashes and fails on a path
     * without a leading slash, so new constants must keep this shape.
     */
    public static final String ROUTE_SETTINGS = "/base/setting_activity";
    public static final String ROUTE_BASE_SERVICE = "/base/baseservice";

    // 用户模块
    public static final String ROUTE_LOGIN = "/user/login_activity";
    public static final String ROUTE_USER_INFO = "/user/user_info";
    /**
     * Opened for a result through Router.openVerifyCode, which needs an Activity and a request
     * code.
     */
    public static final String ROUTE_VERIFY_CODE = "/user/verify_code_activity";
    public static final String ROUTE_BIND_WECHAT = "/user/bind_wechat_activity";
    public static final String ROUTE_USER_SERVICE = "/user/user_service";
    public static final String ROUTE_THIRD_LOGIN_SERVICE = "/user/third_login_service";
    /**
     * This path sits in the login group, not the user group of the paths above, so it is loaded
     * with a different group.
     */
    public static final String ROUTE_LOGIN_INFO_SERVICE = "/login/logininfoservice";

    // 签到模块
    public static final String ROUTE_SIGNED_SERVICE = "/signed/signed_service";

    // 福利模块
    public static final String ROUTE_WELFARE_FRAGMENT = "/welfare/fragment_welfare";
    public static final String ROUTE_WELFARE_ACTIVITY = "/welfare/activity_welfare";
    /**
     * Router.openScratchCard chooses only between ROUTE_SCRATCH_CARD2 and ROUTE_SCRATCH_CARD3,
     * never this path.
     */
    @Deprecated
    public static final String ROUTE_SCRATCH_CARD_OLD = "/welfare/scratch_card";
    public static final String ROUTE_SCRATCH_CARD2 = "/welfare/scratch_card2";
    public static final String ROUTE_SCRATCH_CARD3 = "/welfare/scratch_card3";
    /**
     * Router.openGuideScratch chooses only between ROUTE_GUIDE_SCRATCH2 and ROUTE_GUIDE_SCRATCH3,
     * never this path.
     */
    @Deprecated
    public static final String ROUTE_GUIDE_SCRATCH_OLD = "/welfare/guide_scratch_activity";
    public static final String ROUTE_GUIDE_SCRATCH2 = "/welfare/guide_scratch_activity2";
    public static final String ROUTE_GUIDE_SCRATCH3 = "/welfare/guide_scratch_activity3";

    // 转盘模块
    public static final String ROUTE_TURNTABLE_FRAGMENT = "/turntable/fragment_turntable";
    /**
     * Router.openTurntable starts this activity with inTab false, while
     * Router.getTurntableFragment builds the fragment route above with the caller's inTab.
     */
    public static final String ROUTE_TURNTABLE_ACTIVITY = "/turntable/activity_turntable";

    // 钱包模块
    public static final String ROUTE_FULL_PROGRESS_DIALOG = "/wallet/dialog_activity_full_progress";
    public static final String ROUTE_WALLET_MINE = "/wallet/fragment_mine";
    public static final String ROUTE_WALLET_MINE2_REVIEW = "/wallet/fragment_review_mine2";
    public static final String ROUTE_WALLET_MINE_REVIEW = "/wallet/fragment_review_mine";
    public static final String ROUTE_WALLET_PROVIDER = "/wallet/wallet_provider";
    public static final String ROUTE_WITHDRAW = "/wallet/activity_withdraw";

    // 新闻模块
    public static final String ROUTE_NEWS_SERVICE = "/news/news_service";

    // 淘宝模块
    public static final String ROUTE_ORDER_LIST = "/tbks/activity_order_list";
    public static final String ROUTE_FREE_PURCHASE = "/tbks/activity_free_purchase";
    public static final String ROUTE_FREE_PURCHASE_ITEM = "/tbks/fragment_free_purchase_item";
    public static final String ROUTE_GOODS_SEARCH = "/tbks/activity_goods_search";
    public static final String ROUTE_GOODS_SEARCH_RESULT = "/tbks/activity_goods_search_result";
    public static final String ROUTE_GOODS_DETAIL = "/tbks/activity_goods_detail";
    /**
     * Although listed with the tbks routes, this path's group is main, so it loads with
     * ROUTE_SPLASH and ROUTE_MAIN_ACTIVITY.
     */
    public static final String ROUTE_ONLY_FULL_ACTIVITY = "/main/activity_only_full";
    public static final String ROUTE_NAVIGATION = "/tbks/activity_navigation";
    public static final String ROUTE_TBKS_PROVIDER = "/tbks/provider";
    public static final String ROUTE_QUERY_ORDER = "/tbks/activity_query_order";
    public static final String ROUTE_CHOOSE_GENDER = "/tbks/activity_choose_gender";

    // 步数模块
    public static final String ROUTE_HEALTHY_REVIEW = "/step/fragment_review_healthy";
    public static final String ROUTE_MEDITATION_REVIEW = "/step/fragment_review_meditation";
    public static final String ROUTE_PUNCH_IN_REVIEW = "/step/fragment_review_punch_in";
    // 主模块
    public static final String ROUTE_SPLASH = "/main/splash_activity";
    public static final String ROUTE_MAIN_ACTIVITY = "/main/main_activity";
    public static final String ROUTE_MAIN_PROVIDER2 = "/main/main_provider2";
    public static final String ROUTE_MAIN_SERVICE = "/main/main_service";
    /**
     * The group is game, although the path is listed under the main-module heading.
     */
    public static final String ROUTE_GAME_SERVICE = "/game/game_service";
    public static final String ROUTE_CONST_PROVIDER = "/const/provider";
    /**
     * Used by Router.openHotRestartSplash; ROUTE_SPLASH is the separate path that
     * openSplashNewTask, openSplashWithTransition and buildSplashIntent target.
     */
    public static final String ROUTE_HOT_RESTART_SPLASH = "/main/hot_restart_splash_activity";

    // 报告模块
    public static final String ROUTE_REPORT_SERVICE = "/report/reportservice";
    /**
     * The group is um, not report, despite the heading above it.
     */
    public static final String ROUTE_UM_SERVICE = "/um/umservice";

    // 日志统计模块
    public static final String ROUTE_EVENT_PROVIDER = "/rangers_app_log/provider";

    // 广告模块
    public static final String ROUTE_KS_VIDEO = "/common_ad/fragment_ks_video";
    /**
     * Shares the common_ad group with ROUTE_KS_VIDEO and ROUTE_COMMON_AD_PROVIDER.
     */
    public static final String ROUTE_BD_FLOW = "/common_ad/fragment_bd_flow";

    // Wifi 模块
    public static final String ROUTE_WIFI_FRAGMENT2 = "/wifi/fragment_wifi2";
    public static final String ROUTE_WIFI_FRAGMENT = "/wifi/fragment_wifi";
    /**
     * Router.buildWifiStatusIntent resolves this path into a plain Intent, so a null return there
     * means no destination is registered under it.
     */
    public static final String ROUTE_WIFI_STATUS_DIALOG = "/wifi/dialog_activity_wifi_status";
    public static final String ROUTE_WIFI_PROVIDER = "/wifi/wifi_provider";
    public static final String ROUTE_WIFI_TEST = "/wifi/activity_wifi_test";
    public static final String ROUTE_WIFI_ENHANCE = "/wifi/activity_wifi_enhance";

    // Wifi 模块
    public static final String ROUTE_WIFI_REVIEW = "/wifi/fragment_review_wifi";
    public static final String ROUTE_WIFI_NEW_REVIEW = "/wifi/fragment_review_wifi_new";
    // Wifi 模块
    public static final String ROUTE_TRAFFIC_REVIEW = "/wifi/fragment_review_traffic";
    public static final String ROUTE_TRAFFIC2_REVIEW = "/wifi/fragment_review_traffic2";
    public static final String ROUTE_APP_USAGE_REVIEW = "/wifi/fragment_review_app_usage";
    public static final String ROUTE_WIFI_TEST_REVIEW_PLACEHOLDER = "/wifi/fragment_review_wifi_test";
    // 走路模块
    public static final String ROUTE_WALK_GOAL_REVIEW = "/step/fragment_review_walk_goal";
    public static final String ROUTE_WALK_GOAL2_REVIEW = "/step/fragment_review_walk_goal2";
    public static final String ROUTE_WALK_GOAL3_REVIEW = "/step/fragment_review_walk_goal3";
    public static final String ROUTE_WALK_GOAL4_REVIEW = "/step/fragment_review_walk_goal4";
    public static final String ROUTE_WALK_GOAL5_REVIEW = "/step/fragment_review_walk_goal5";
    public static final String ROUTE_WALK_RANK_REVIEW = "/step/fragment_review_walk_rank";
    // 今日吃什么
    public static final String ROUTE_FOOD_REVIEW = "/lock_draw/fragment_review_food";
    // 抛硬币
    public static final String ROUTE_TOSS_COIN_REVIEW = "/lock_draw/fragment_review_toss_coin";
    // 转盘
    public static final String ROUTE_TURNTABLE_REVIEW = "/lock_draw/fragment_review_turntable";
    // 走路
    public static final String ROUTE_WALK_FRAGMENT = "/step/fragment_walk";
    public static final String ROUTE_WALK2_FRAGMENT = "/step/fragment_walk2";
    public static final String ROUTE_WALK_REVIEW = "/step/fragment_review_walk";
    public static final String ROUTE_WALK_RECORD_REVIEW = "/step/fragment_review_walk_record";
    public static final String ROUTE_STEP_RECORD_REVIEW = "/step/fragment_review_step_record";
    public static final String ROUTE_WEIGHT_RECORD_REVIEW = "/step/fragment_review_weight_record";
    /**
     * The group is step, not welfare, so this activity loads with the walking routes even though
     * Router.openWelfareCenter names it for welfare.
     */
    public static final String ROUTE_WELFARE_CENTER = "/step/activity_welfare_center";
    public static final String ROUTE_STEP_PROVIDER = "/step/step_provider";

    // OAID
    public static final String ROUTE_OAID_PROVIDER = "/oaid/provider";
    // JPush
    public static final String ROUTE_JPUSH_PROVIDER = "/jiguang/jpush_provider";
    // GeTui
    public static final String ROUTE_GETUI_PROVIDER = "/getui/getui_provider";
    // 广告
    public static final String ROUTE_COMMON_AD_PROVIDER = "/common_ad/provider";
    // 统计
    public static final String ROUTE_STAT_SERVICE = "/stat/statservice";

    // 语音播报 provider
    public static final String ROUTE_TTS_PROVIDER = "/tts/provider";
    // 日历 provider
    public static final String ROUTE_CALENDAR_PROVIDER = "/calendar/calendar_provider";

    /**
     * 幸运抽奖Tab页
     */
    public static final String ROUTE_LUCK_DRAW = "/lock_draw/fragment_luck_draw";

    /**
     * 充电模块
     */
    public static final String ROUTE_CHARGE_FRAGMENT = "/step/fragment_charge";
    /**
     * ROUTE_CHARGE_FRAGMENT just above is in the step group, while the charge pages from here on
     * use the charge group; moving a constant to another group means changing the registered path
     * as well.
     */
    public static final String ROUTE_CHARGE_REVIEW = "/charge/fragment_review_charge";
    public static final String ROUTE_BATTERY_REVIEW = "/charge/fragment_review_battery";
    public static final String ROUTE_CHARGE_JOURNAL_REVIEW = "/charge/fragment_review_charge_journal";
    public static final String ROUTE_CHARGE_RECORD_REVIEW = "/charge/fragment_review_charge_record";
    public static final String ROUTE_CHARGE_STATIONS_REVIEW = "/charge/fragment_review_charge_stations";
    public static final String ROUTE_CHARGE_STATIONS2_REVIEW = "/charge/fragment_review_charge_stations2";
    public static final String ROUTE_COLLECTED_STATIONS_REVIEW = "/charge/fragment_review_collected_stations";

}
