/*
 * Holds process-wide configuration in public static fields, grouped by nested classes: server
 * address and version, device and app details, user, push, share and session values. It also holds
 * string constants for ad platforms, ad slot types, page keys and an OAuth authorize URL. initUrls
 * fills baseUrl, two derived AppInfo fields and the version pair from a resource, a system
 * property and the package manager. The other mutable fields start as empty strings, 0, false or
 * null and are written by code outside this file. No field is volatile or synchronized, so a value
 * written on one thread has no visibility guarantee on another.
 */
package com.ralrobex.lib_common;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ralrobex.beltevio_api.R;

/**
 * 应用各项配置参数聚合
 */
public class AppConfig {

    /**
     * Starts as an empty string rather than null, so concatenation and equals calls on it do not
     * throw before it is assigned.
     */
    public static String token = "";
    /**
     * 接口域名
     */
    public static String baseUrl = "";
    /**
     * 版本号
     */
    public static int versionCode = 0;
    /**
     * 版本名
     */
    public static String versionName = "";
    /**
     * 渠道
     */
    public static String channel = "";

    // 热启动开屏：次数与奇偶次的场景
    public static int hotSplashCount;
    /**
     * Both scene IDs start empty, while hotSplashCount and hotSplashShowing rely on the Java
     * defaults 0 and false.
     */
    public static String hotSplashOddSceneId = "";
    public static String hotSplashEvenSceneId = "";
    /**
     * A plain static flag with no synchronization, so a reader on another thread may see a stale
     * value.
     */
    public static boolean hotSplashShowing;

    /**
     * Created eagerly when the class loads, so getInstance never returns null. Only the cash field
     * lives on this object; everything else is static.
     */
    private static final AppConfig instance = new AppConfig();
    // 提现金额
    public String cash;

    /**
     * Returns the shared object. The implicit constructor is public, so other AppConfig objects
     * can still be created, and each would carry its own cash.
     */
    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Base URL from string base_url, overridden by the system property app.baseUrl; the report
     * URL and the H5 prefix follow it. Also reads the version.
     */
    public static void initUrls(Context context) {
        // The property wins when it is set; otherwise the base_url resource is used.
        // System.getProperty returns the default only when the key is absent, so a property set to
        // an empty string gives an empty baseUrl.
        baseUrl = System.getProperty("app.baseUrl", context.getString(R.string.base_url));
        // The path is appended with no separator, so baseUrl needs a trailing slash: a base of
        // "x/" gives "x/api/report/click". Both AppInfo fields are recomputed on every call, so
        // calling initUrls again after changing the property refreshes them.
        AppInfo.sign = baseUrl + "api/report/click";
        AppInfo.buildTime = baseUrl;
        // If the lookup throws, the trace is printed and the version fields keep their previous
        // values, 0 and "" on a first call. baseUrl and the AppInfo fields are already set by
        // then.
        try {
            // Flag 0 requests no optional package details; only versionName and versionCode are
            // read from the result.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设备参数集中管理
    public static class DeviceParams {
        /**
         * Every DeviceParams field starts empty and is assigned outside this file.
         * DeviceParams.channel is separate from the outer channel, and version is separate from
         * versionName, so setting one leaves the other unchanged.
         */
        public static String deviceId = "";
        /**
         * 渠道
         */
        public static String channel = "";
        /**
         * 版本号
         */
        public static String version = "";
        /**
         * IMEI
         */
        public static String imei = "";
        /**
         * Mac地址
         */
        public static String mac = "";
        /**
         * OAID
         */
        public static String oaid = "";
        /**
         * User Agent
         */
        public static String userAgent = "";
        /**
         * IP地址
         */
        public static String ipAddress = "";
        /**
         * 地区
         */
        public static String region = "";
        /**
         * 语言
         */
        public static String language = "";
        /**
         * 设备型号
         */
        public static String model = "";
        /**
         * 设备品牌
         */
        public static String brand = "";
        /**
         * 操作系统版本
         */
        public static String osVersion = "";
        /**
         * 应用名称
         */
        public static String appName = "";
        /**
         * 包名
         */
        public static String packageName = "";
        /**
         * 会话ID
         */ 
        public static String sessionId = "";
        
        /**
         * android id
         */
        public static String androidId = "";
    }

    /**
     * Apart from sign and buildTime, which initUrls overwrites, each field stays empty until set
     * elsewhere. appName and packageName share names with DeviceParams fields but are stored
     * separately.
     */
    public static class AppInfo {
        /**
         * 应用名称
         */
        public static String appName = "";
        /**
         * 应用版本名称
         */
        public static String appVersion = "";
        /**
         * 包名
         */
        public static String packageName = "";
        /**
         * 应用构建时间
         */
        public static String buildTime = "";
        // 签名信息
        public static String sign = "";
        /**
         * 主页面
         */
        public static String mainActivity = "";
        /**
         * 进程名
         */
        public static String processName = "";
        /**
         * 设备型号
         */
        public static String deviceModel = "";
        /**
         * 系统名称
         */
        public static String osName = "";
        /**
         * 语言环境
         */
        public static String locale = "";
    }

    /**
     * Nothing here clears these values; resetting them means assigning the empty strings again.
     */
    public static class UserInfo {
        public static String userId = "";
        public static String userName = "";
    }

    // 广告平台
    public static class AdPlatform {
        /**
         * Lower-case string identifiers. Matching them with equals is case-sensitive, so "TT" does
         * not match AD_TT.
         */
        public static final String AD_TT = "tt";
        public static final String AD_GDT = "gdt";
        public static final String AD_SH = "sh";
        public static final String AD_KS = "ks";
        /** 自有广告 */
        public static final String AD_SELF = "self";
        public static final String AD_TOPON = "topon";
        public static final String AD_GROMORE = "gromore";

        // 广告位类型
        public static class AdSlot {
            /**
             * Each variant keeps its base type as a prefix; for example, flow_mine starts with
             * flow and pic_full starts with pic.
             */
            public static final String SLOT_BANNER = "banner";
            /** 开屏 */
            public static final String SLOT_SPLASH = "splash";
            public static final String SLOT_VIDEO = "video";
            public static final String SLOT_FULL = "full";
            public static final String SLOT_PIC = "pic";
            public static final String SLOT_FLOW = "flow";
            public static final String SLOT_PIC_FULL = "pic_full";
            public static final String SLOT_FLOW_NEWCOMER = "flow_newcomer";
            public static final String SLOT_FLOW_DETAIN = "flow_detain";
            public static final String SLOT_FLOW_DIALOG = "flow_dialog";
            public static final String SLOT_FLOW_MINE = "flow_mine";
            public static final String SLOT_FLOW_TURNTABLE = "flow_turntable";
            public static final String SLOT_PIC_FULL_SCREEN = "pic_full_screen";
            public static final String SLOT_PIC_HALF_SCREEN = "pic_half_screen";
            public static final String SLOT_PIC_RED_ENVELOPE = "pic_red_envelope";
        }
    }

    public static class LocationInfo {
        /**
         * 城市
         */
        public static String city = "";
    }

    /**
     * Unlike most fields in this class, appId has no initializer and is null until assigned, so
     * readers must handle null.
     */
    public static class WechatInfo {
        /**
         * 微信AppId
         */
        public static String appId;
    }

    public static class TaobaoAuth {
        // 淘宝授权
        public static String clientId = "";
        public static String redirectUri = "";
        public static String state = "";
        /**
         * Fill it with String.format(AUTH_URL_FORMAT, clientId, redirectUri); the two %s slots
         * take them in that order. The state query value is fixed in the format, so the state
         * field is not inserted. format inserts redirectUri verbatim, so any encoding must happen
         * first, and any literal percent sign added here must be written as %%.
         */
        public static final String AUTH_URL_FORMAT = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=%s&redirect_uri=%s&state=" + "1212";
    }

    public static class PageKeys {
        // review 页面key
        public static final String PUNCH_IN_REVIEW = "review_punch_in";
        public static final String HEALTHY_REVIEW = "review_healthy";
        public static final String MEDITATION_REVIEW = "review_meditation";
        public static final String WALK_RANK_REVIEW = "review_walk_rank";
        public static final String WIFI_REVIEW = "review_wifi";
        public static final String WIFI_NEW_REVIEW = "review_wifi_new";
        public static final String TRAFFIC_REVIEW = "review_traffic";
        public static final String TRAFFIC2_REVIEW = "review_traffic2";
        public static final String APP_USAGE_REVIEW = "review_app_usage";
        public static final String WIFI_TEST_REVIEW = "review_wifi_test";
        public static final String WALK_GOAL_REVIEW = "review_walk_goal";
        public static final String WALK_GOAL2_REVIEW = "review_walk_goal2";
        public static final String WALK_GOAL3_REVIEW = "review_walk_goal3";
        public static final String WALK_GOAL4_REVIEW = "review_walk_goal4";
        public static final String WALK_GOAL5_REVIEW = "review_walk_goal5";
        /**
         * These three values are upper case, unlike the surrounding keys, so comparing them
         * against a lower-cased string fails.
         */
        public static final String FOOD_REVIEW = "REVIEW_FOOD";
        public static final String TOSS_COIN_REVIEW = "REVIEW_TOSS_COIN";
        public static final String TAB_TURNTABLE_REVIEW = "REVIEW_TURNTABLE";

        // Tab页面key
        public static final String TAB_INDEX = "index";
        /**
         * Tab keys are bare words without the prefix used by the page keys around them, so the two
         * kinds cannot collide.
         */
        public static final String TAB_TBK = "tbk";
        public static final String TAB_WALK = "walk";
        public static final String TAB_NEW_WALK = "new_walk";
        public static final String TAB_HUNDRED_WHEEL = "hundred_wheel";
        public static final String TAB_MINE = "mine";
        public static final String TAB_IDIOM = "idiom";
        public static final String TAB_WIFI_MAIN = "wifi_main";
        public static final String TAB_NEW_WIFI = "new_wifi";
        public static final String TAB_BD_FLOW = "bd_flow";
        public static final String TAB_KS_VIDEO = "ks_video";
        public static final String TAB_LUCK_DRAW = "luck_draw";
        public static final String TAB_CHARGE = "charge";

        // 充电页面key
        public static final String CHARGE_REVIEW = "review_charge";
        public static final String BATTERY_REVIEW = "review_battery";
        public static final String CHARGE_JOURNAL_REVIEW = "review_charge_journal";
        public static final String CHARGE_RECORD_REVIEW = "review_charge_record";
        public static final String CHARGE_STATIONS_REVIEW = "review_charge_stations";
        public static final String CHARGE_STATIONS2_REVIEW = "review_charge_stations2";
        public static final String COLLECTED_STATIONS_REVIEW = "review_collected_stations";

        // 走路页面key
        public static final String WALK_REVIEW = "review_walk";
        public static final String WALK_RECORD_REVIEW = "review_walk_record";
        public static final String STEP_RECORD_REVIEW = "review_step_record";
        public static final String WEIGHT_RECORD_REVIEW = "review_weight_record";

        // 我的页面key
        public static final String MINE_REVIEW = "review_mine";
        public static final String MINE2_REVIEW = "review_mine2";
    }

    /**
     * date starts null and timestamp starts at 0, so 0 can mean not yet set. Nothing here keeps
     * the two in step.
     */
    public static class TimeInfo {
        public static String date;
        public static long timestamp;
    }

    public static class ChannelInfo {
        public static String channelCode = "";
    }

    public static class PushInfo {
        public static String pushToken = "";
        // 推送别名
        public static String alias = "";
    }

    public static class ShareInfo {
        /**
         * 标题分享标题
         */

        public static String shareTitle = "";
        /**
         * 内容分享标题
         */
        public static String shareContent = "";
    }

    /**
     * sessionToken starts null and is separate from the outer token and from
     * DeviceParams.sessionId; writing one leaves the others unchanged.
     */
    public static class UserSession {
        /**
         * session token
         */
        public static String sessionToken;
    }
}
