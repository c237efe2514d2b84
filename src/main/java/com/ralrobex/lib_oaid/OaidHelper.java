/*
 * Starts the MdidSdk identifier lookup and caches the OAID it reports in SharedPreferences under a
 * fixed key, where getOaid reads it back. init registers a listener that passes a supported
 * supplier's OAID to onOaid, and calls onUnsupported otherwise. An empty OAID, an unsupported
 * result or an unrecognised init code posts OaidRetryTask after 3 seconds, at most five times per
 * process. The application context stays in a static field until an OAID is saved or the retries
 * run out.
 */
package com.ralrobex.lib_oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ThreadHelper;

/**
 * 通过 MdidSdk 获取 oaid 并缓存到 SharedPreferences
 */


public class OaidHelper {
    private static final String spKey = "sp_oaid";
    @SuppressLint("StaticFieldLeak")
    static Context context;
    /**
     * Private and never reset, so the retry cap counts every retry across all init calls for the
     * process lifetime.
     */
    private static int retryCount;


    //成功
    static void onOaid(String oaid) {
        saveOaid(oaid);
    }


    /**
     * Returns false for a null context, a known failure code or an exception. Returns true for the
     * two codes after which the SDK calls back, and also for an unknown code, which queues a retry
     * instead.
     */
    public static boolean init(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is stored rather than the caller's, so the static field does not
        // keep an Activity alive.
        Context applicationContext = context.getApplicationContext();
        OaidHelper.context = applicationContext;
        boolean ret = true;
        try {
            int errCode = MdidSdkHelper.InitSdk(applicationContext, true, true, false, false, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier supplier) {
                    if (supplier != null && supplier.isSupported()) {
                        OaidHelper.onOaid(supplier.getOAID());
                    } else {
                        OaidHelper.onUnsupported();
                    }
                }
            });

            // MdidSdk 初始化返回码
            if (errCode == 1008616) {
                LogUtils.print("OAID 证书未初始化或证书无效，SDK内部不会回调onSupport");
                ret = false;
            } else if (errCode == 1008612) {
                LogUtils.print("OAID 不支持的设备，SDK内部不会回调onSupport");
                ret = false;
            } else if (errCode == 1008613) {
                LogUtils.print("OAID 加载配置文件出错，SDK内部不会回调onSupport");
                ret = false;
            } else if (errCode == 1008611) {
                LogUtils.print("OAID 不支持的设备厂商，SDK内部不会回调onSupport");
                ret = false;
            } else if (errCode == 1008614) {
                LogUtils.print("OAID 获取接口是异步的，SDK内部会回调onSupport");
            } else if (errCode == 1008615) {
                LogUtils.print("OAID sdk调用出错，SDK内部不会回调onSupport");
                ret = false;
            } else if (errCode == 1008610) {
                LogUtils.print("OAID 获取接口是同步的，SDK内部会回调onSupport");
            } else {
                LogUtils.print("OAID 未知错误码，请按照最新接入文档重新进行接入");
                scheduleRetry();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }


    static void onUnsupported() {
        scheduleRetry();
    }


    private static void saveOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            scheduleRetry();
        } else {
            // The value is written through the application from AppHolder, so the static context
            // can be released first.
            context = null;
            SpHelper.put(AppHolder.getApplication(), spKey, oaid);
        }
    }


    public static String getOaid() {
        // Before any successful save, this returns the empty default.
        return (String) SpHelper.get(AppHolder.getApplication(), spKey, "");
    }


    private static void scheduleRetry() {
        retryCount++;
        // Calls 1 to 5 each post a retry; the sixth and later calls release the context and stop.
        if (retryCount > 5) {
            context = null;
            return;
        }
        ThreadHelper.postDelayed(new OaidRetryTask(), 3000L);
    }
}
