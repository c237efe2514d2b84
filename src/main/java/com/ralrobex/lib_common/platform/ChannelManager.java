/*
 * Collects channel, device identifiers, locale, screen, network and system-setting data, mostly
 * through static getters that read a value once from the Application held by AppHolder and keep it
 * in a static field. Because each cached getter checks TextUtils.isEmpty, an empty result is not
 * kept and is read again on the next call. Several reads are gated on the "sp_authorized_privacy"
 * preference being "1", and the uuid and IMEI are persisted through DbHelperProvider so later
 * reads can come from there. The ROM version comes from RomManager.
 */
package com.ralrobex.lib_common.platform;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import com.ralrobex.lib_common.db.DbHelperProvider;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.UsageStatsHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 渠道和设备信息管理类。
 * <p>
 * 提供渠道、设备唯一标识、屏幕信息、网络状态等设备数据的获取能力。
 */
public class ChannelManager {

    /**
     * Each of these stays null until its getter first runs; userAgent is filled only by
     * initUserAgent.
     */
    private static String channel;
    private static String romVersion;
    private static String country;
    private static String language;
    private static String timeZone;
    private static String density;
    private static String screenResolution;
    private static String uuid;
    private static String imei;
    private static String userAgent;
    private static String androidId;
    /**
     * Counts ANDROID_ID lookups so getAndroidId stops querying after 5 attempts that left the
     * value empty.
     */
    private static int androidIdReadCount;

    /**
     * Keyed by SIM slot. Null values are stored too, but getDeviceId treats them as misses and
     * queries again.
     */
    private static final Map<Integer, String> deviceIdCache = new HashMap<>();

    // ============================= 渠道与标识 =============================

    /**
     * 获取应用渠道名称，从 Manifest meta-data 的 UMENG_CHANNEL 读取。
     *
     * @return 渠道名，获取不到返回空字符串
     */
    public static String getChannel() {
        // Reads from the Application rather than a passed Context, so AppHolder must already hold
        // it before the first call.
        if (TextUtils.isEmpty(channel)) {
            channel = readChannelFromManifest(AppHolder.getApplication());
        }
        return channel;
    }

    /**
     * 获取设备的 IMEI 标识。
     *
     * @return IMEI
     */
    public static String getImei() {
        // An empty IMEI is not cached, so each call retries the telephony and database lookup
        // until one gives a value.
        if (TextUtils.isEmpty(imei)) {
            imei = readImei(AppHolder.getApplication());
        }
        return imei;
    }

    /**
     * 获取设备的全局唯一标识（Android ID + 设备信息）。
     *
     * @return UUID
     */
    public static String getUuid() {
        // generateUuid returns "" before privacy consent and that is not kept, so the uuid is
        // produced on a later call once consent is stored.
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid(AppHolder.getApplication());
        }
        return uuid;
    }

    // ============================= 设备信息 =============================

    /**
     * 获取 ROM 版本号。
     *
     * @return ROM 版本
     */
    public static String getRomVersion() {
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = readRomVersion(AppHolder.getApplication());
        }
        return romVersion;
    }

    /**
     * 获取当前设备的国家/地区代码（如 "CN"）。
     *
     * @return 国家代码
     */
    public static String getCountry() {
        if (TextUtils.isEmpty(country)) {
            country = readCountryCode(AppHolder.getApplication());
        }
        return country;
    }

    /**
     * 获取当前设备的语言代码（如 "zh"）。
     *
     * @return 语言代码
     */
    public static String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            language = readLanguage(AppHolder.getApplication());
        }
        return language;
    }

    // ============================= 屏幕信息 =============================

    /**
     * 获取屏幕密度 DPI。
     *
     * @return 密度字符串
     */
    public static String getDensityDpi() {
        if (TextUtils.isEmpty(density)) {
            density = String.valueOf(AppHolder.getApplication().getResources()
                    .getDisplayMetrics().densityDpi);
        }
        return density;
    }

    /**
     * 获取屏幕分辨率（如 "1080x1920"）。
     *
     * @return 分辨率字符串
     */
    public static String getScreenResolution() {
        if (TextUtils.isEmpty(screenResolution)) {
            DisplayMetrics dm = AppHolder.getApplication().getResources().getDisplayMetrics();
            // Keeps the width and height seen at the first call, e.g. "1080x2340", even if the
            // display metrics change later.
            screenResolution = dm.widthPixels + "x" + dm.heightPixels;
        }
        return screenResolution;
    }

    /**
     * 获取屏幕宽度（像素）。
     *
     * @param ctx Context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context ctx) {
        // Not cached, unlike getScreenResolution, so this reflects the metrics of the given
        // Context at each call.
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度（像素）。
     *
     * @param ctx Context
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    // ============================= 系统环境 =============================

    /**
     * 获取当前时区 ID。
     *
     * @return 时区 ID，如 "Asia/Shanghai"
     */
    public static String getTimeZoneId() {
        if (TextUtils.isEmpty(timeZone)) {
            timeZone = TimeZone.getDefault().getID();
        }
        return timeZone;
    }

    /**
     * 初始化 WebView User-Agent。
     *
     * @param ctx Context
     */
    public static void initUserAgent(Context ctx) {
        // Creating a WebView must happen on the UI thread; until this runs, getUserAgent returns
        // null.
        userAgent = new WebView(ctx).getSettings().getUserAgentString();
    }

    /**
     * 获取 WebView User-Agent。
     *
     * @return User-Agent 字符串
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * 判断当前设备是否有 SIM 卡。
     *
     * @param ctx Context
     * @return true 表示有 SIM 卡
     */
    public static boolean hasSim(Context ctx) {
        TelephonyManager tm = (TelephonyManager)
                ctx.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        // Only absent and unknown count as no SIM; other states, such as PIN required or ready,
        // count as having one.
        if (simState == TelephonyManager.SIM_STATE_ABSENT ||
                simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            return false;
        }
        return true;
    }

    /**
     * 获取设备 ADB 调试状态。
     * <p>需要隐私授权后才能获取，否则返回 false。</p>
     *
     * @param ctx Context
     * @return true 表示 ADB 已开启
     */
    public static boolean isAdbEnabled(Context ctx) {
        // Without the stored "1" consent flag the setting is never read.
        if (!"1".equals(SpHelper.get(ctx, "sp_authorized_privacy", ""))) {
            return false;
        }
        if (Settings.Secure.getInt(ctx.getContentResolver(),
                Settings.Secure.ADB_ENABLED, 0) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取开发者模式开关状态。
     * <p>需要隐私授权后才能获取，否则返回 false。</p>
     *
     * @param ctx Context
     * @return true 表示开发者模式已开启
     */
    public static boolean isDevelopmentSettingsEnabled(Context ctx) {
        if (!"1".equals(SpHelper.get(ctx, "sp_authorized_privacy", ""))) {
            return false;
        }
        if (Settings.Secure.getInt(ctx.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 当前返回空列表。
     *
     * @return 空列表
     */
    public static List<JSONArray> getPendingReports(Context ctx) {
        return new ArrayList<>();
    }

    /**
     * 判断无障碍服务或触摸浏览是否已开启。
     *
     * @param ctx Context
     * @return true 表示无障碍服务已开启
     */
    public static boolean isAccessibilityEnabled(Context ctx) {
        AccessibilityManager am = (AccessibilityManager)
                ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Either flag alone is enough, e.g. a screen reader that has touch exploration on.
        boolean enabled = am.isEnabled();
        boolean explorationEnabled = am.isTouchExplorationEnabled();
        return enabled || explorationEnabled;
    }

    /**
     * 判断当前设备的网络连接状态。
     * <p>0 = 无网络或其他, 1 = WiFi, 2 = 4G（非漫游）</p>
     *
     * @return 网络类型编码
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager)
                AppHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // No active network, e.g. airplane mode, maps to "0".
        if (activeNetwork == null) {
            return "0";
        }

        int networkType = activeNetwork.getType();
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return "1";
        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            int mobileType = activeNetwork.getSubtype();
            TelephonyManager tm = (TelephonyManager)
                    AppHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE);

            // Only non-roaming LTE gives "2"; other mobile subtypes such as 3G, or LTE while
            // roaming, fall through to "0".
            if (mobileType == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                return "2";
            }
        }
        return "0";
    }

    /**
     * 判断指定包名的应用是否为系统应用。
     *
     * @param ctx Context
     * @param pkg 包名
     * @return true 表示是系统应用
     */
    public static boolean isSystemApp(Context ctx, String pkg) {
        boolean isSys = false;
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            // Any failure, including an unknown package, gives false.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSys = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSys;
    }

    /**
     * 获取应用使用统计信息，按批次分组返回。
     * <p>
     * 该方法会从最近一次上报的时间点开始，增量读取以下数据：
     * <ul>
     *   <li>日级使用统计</li>
     *   <li>周级使用统计</li>
     *   <li>月级使用统计</li>
     *   <li>年级使用统计</li>
     * </ul>
     * 最终按每批 10 条进行分组，便于上层批量上报。
     * </p>
     *
     * @param ctx Context
     * @return 分批后的使用统计数据列表，每个元素为一个 JSONArray
     */
    public static List<JSONArray> getUsageStatsBatches(Context ctx) {
        List<JSONArray> batches = new ArrayList<>();

        // Usage stats are read only on API 22 and above; older devices get an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Fallback start time for any period that has no saved report time.
            long defaultReportTime = 1420041600000L;
            // Each period keeps its own saved timestamp, so they advance independently; the stored
            // values must be longs, since the result is cast to long.
            long lastDayReportTime = (long) SpHelper.get(ctx,
                    "sp_usage_stats_last_report_dimension_day", defaultReportTime);
            long lastWeekReportTime = (long) SpHelper.get(ctx,
                    "sp_usage_stats_last_report_dimension_week", defaultReportTime);
            long lastMonthReportTime = (long) SpHelper.get(ctx,
                    "sp_usage_stats_last_report_dimension_month", defaultReportTime);
            long lastYearReportTime = (long) SpHelper.get(ctx,
                    "sp_usage_stats_last_report_dimension_year", defaultReportTime);

            JSONArray dataOut = new JSONArray();
            // Each helper receives and returns the accumulating array, so the four periods end up
            // in one list in day, week, month, year order.
            dataOut = UsageStatsHelper.reportDaily(ctx,
                    lastDayReportTime,
                    dataOut);

            dataOut = UsageStatsHelper.reportWeekly(ctx,
                    lastWeekReportTime,
                    dataOut);

            dataOut = UsageStatsHelper.reportMonthly(ctx,
                    lastMonthReportTime,
                    dataOut);

            dataOut = UsageStatsHelper.reportYearly(ctx,
                    lastYearReportTime,
                    dataOut);

            // Batch example: 23 entries yield arrays of 10, 10 and 3. The last index closes a
            // partial batch, and null marks that a new array is needed.
            JSONArray batchOut = new JSONArray();
            int size = dataOut.length();
            for (int i = 0; i < size; i++) {
                if (batchOut == null) {
                    batchOut = new JSONArray();
                }
                JSONObject statsJsonObj = dataOut.optJSONObject(i);
                batchOut.put(statsJsonObj);
                if (batchOut.length() == 10 || i == size - 1) {
                    //每次积攒10条上报
                    batches.add(batchOut);
                    batchOut = null;
                }
            }
        }
        return batches;
    }

    /**
     * 获取 Android ID（需隐私授权）。
     *
     * @param ctx Context
     * @return Android ID，未授权返回空字符串
     */
    public static String getAndroidId(Context ctx) {
        if (!"1".equals(SpHelper.get(ctx, "sp_authorized_privacy", ""))) {
            return "";
        }
        // Up to 5 lookups while the result stays empty; after that the last, empty value is
        // returned without querying.
        if (androidIdReadCount < 5 && TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            androidIdReadCount++;
        }
        return androidId;
    }

    /**
     * 获取指定卡槽的设备 ID（IMEI）。
     *
     * @param ctx      Context
     * @param simSlot  SIM 卡槽索引（0 或 1）
     * @return 设备 ID，不可获取时返回空字符串，获取失败返回 null
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context ctx, int simSlot) {
        // Null and empty cached entries fall through, so only a real ID returns early.
        String cachedId = deviceIdCache.get(simSlot);
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        // From Android 10 on, "" is returned without touching the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (!EasyPermission.hasPermissions(ctx, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }

        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager)
                    ctx.getSystemService(Context.TELEPHONY_SERVICE);

            try {
                // Tries the slot-taking getDeviceId by reflection first; if that throws, the
                // direct calls below are used, with the no-argument form below API 23. A negative
                // slot skips the reflective call and leaves null.
                Method method = tm.getClass().getMethod("getDeviceId", int.class);
                if (simSlot >= 0) {
                    deviceId = (String) method.invoke(tm, simSlot);
                }
            } catch (Exception e1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = tm.getDeviceId(simSlot);
                } else {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Exception e2) {
            // ignore
        }

        // Null is stored too, but lookups ignore it, so the next call queries again.
        deviceIdCache.put(simSlot, deviceId);
        return deviceId;
    }

    /**
     * 生成伪设备 ID（由各 Build 字段长度拼接）。
     *
     * @return 伪设备 ID
     */
    public static String getPseudoDeviceId() {
        // String concatenation, not addition: after "35" each term appends one digit, a field
        // length mod 10, giving 15 characters; e.g. a BRAND of "google" contributes 6.
        return "35" + Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }

    // ============================= 内部工具方法 =============================

    private static String readChannelFromManifest(Context context) {
        // Returns "" when the PackageManager is null, the package or meta-data is missing, or
        // UMENG_CHANNEL is absent or not a string.
        String channelValue = "";
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    channelValue = appInfo.metaData.getString("UMENG_CHANNEL");
                } else {
                    channelValue = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                channelValue = "";
            }
        }
        return channelValue == null ? "" : channelValue;
    }

    private static String readRomVersion(Context context) {
        // Triggers full ROM detection through RomManager on first use; RomManager caches its own
        // result.
        String versionName = RomManager.getRomInfo(context).getVersionName();
        return versionName == null ? "" : versionName;
    }

    private static String readCountryCode(Context ctx) {
        Locale locale;
        // From API 24 there is a locale list; its first entry is the primary locale, matching the
        // single locale field read on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ctx.getResources().getConfiguration().locale;
        }
        // May be "" when the locale has no region, e.g. a plain "en" locale, and then getCountry
        // reads it again on every call.
        return locale.getCountry();
    }

    private static String readLanguage(Context ctx) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ctx.getResources().getConfiguration().locale;
        }
        return locale.getLanguage();
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String readImei(Context context) {
        String imei;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Any exception here, such as a missing permission, yields "" and the saved value is
            // used instead.
            imei = tm.getDeviceId();
        } catch (Exception exception) {
            exception.printStackTrace();
            imei = "";
        }

        // A fresh IMEI overwrites the stored copy; otherwise the last stored one is returned, or
        // "" if none exists.
        if (imei != null && !"".equals(imei)) {
            DbHelperProvider.getGlobalHelper().save("imei", imei);
            return imei;
        }

        String dbImei = DbHelperProvider.getGlobalHelper().get("imei");
        return dbImei == null ? "" : dbImei;
    }

    @SuppressLint("MissingPermission")
    private static String generateUuid(Context ctx) {
        // A stored uuid wins, so once saved it stays fixed even if the Build fields or the Android
        // ID change.
        String uuid = DbHelperProvider.getGlobalHelper().get("uuid");
        if (uuid != null && !"".equals(uuid)) {
            return uuid;
        }

        if (!"1".equals(SpHelper.get(ctx, "sp_authorized_privacy", ""))) {
            return "";
        }

        // getAndroidId can return null; the append then writes "null", while the hash below uses
        // "" in its place.
        String androidId = getAndroidId(ctx);
        StringBuffer sb = new StringBuffer();

        sb.append(Build.BRAND)
                .append("/")
                .append(Build.PRODUCT)
                .append("/")
                .append(Build.DEVICE)
                .append("/")
                .append(Build.ID)
                .append("/")
                .append(Build.VERSION.INCREMENTAL)
                .append("/")
                .append(androidId)
                .append("/")
                .append(Build.SERIAL);
        LogUtils.print(" ---- build id " + sb.toString());

        // 得到 32 位长度的 hex 字符串
        String uuidStr = new UUID(sb.toString().hashCode(),
                (androidId == null ? "" : androidId).hashCode()).toString()
                .replaceAll("-", "");
        // Both halves come from 32-bit hashCodes widened to long, so each 16-hex-digit half is a
        // sign-extended int, e.g. a hash of -1 gives ffffffffffffffff. The value is saved so later
        // calls reuse it.
        DbHelperProvider.getGlobalHelper().save("uuid", uuidStr);
        return uuidStr == null ? "" : uuidStr;
    }
}
