package com.ralrobex.beltevio_api.api;

import android.net.Uri;
import android.text.TextUtils;

import com.ralrobex.lib_common.AppConfig;

/**
 * Web page addresses, all under the H5 prefix AppConfig.AppInfo.buildTime.
 */
public class ApiUrls {

    // 最近打开的网页
    public static String lastUrl;

    public static String buildUrl(String path) {
        return AppConfig.AppInfo.buildTime + path;
    }

    public static String getAgreementUrl() {
        return buildUrl("h5/agreement.html");
    }

    public static String userAgreementUrl() {
        return getAgreementUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return buildUrl("h5/privacy.html");
    }

    public static String privacyUrl() {
        return getPrivacyPolicyUrl();
    }

    public static String getFeedbackUrl() {
        return buildUrl("h5/feedback.html");
    }

    // 提现记录
    public static String historyUrl() {
        return buildUrl("h5/withdraw.html");
    }

    public static String getExitUrl() {
        return buildUrl("h5/exit.html");
    }

    public static void recordUrl(String url) {
        lastUrl = url;
    }

    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(url.hashCode()) : name;
    }

    public static boolean isApkUrl(String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".apk");
    }

    // 非 http(s) 的应用内协议
    public static boolean isCustomProtocol(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return scheme != null && !scheme.startsWith("http") && !"file".equals(scheme) && !"about".equals(scheme);
    }
}
