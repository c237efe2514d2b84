/*
 * Sets up the Umeng SDK from AppConfig device parameters, with SDK logging turned off. preInit
 * calls Umeng's preInit with the device id. init runs the full setup as a phone device and also
 * configures the WeChat platform and its file provider.
 */
package com.ralrobex.lib_um;

import android.app.Application;
import android.content.Context;

import com.ralrobex.lib_common.AppConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

public class UmengInitializer {

    public static void init(Application application) {
        UMConfigure.setLogEnabled(false);

        UMConfigure.init(application, AppConfig.DeviceParams.deviceId, AppConfig.DeviceParams.channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        // The imei and mac device parameters are passed as setWeixin's two arguments.
        PlatformConfig.setWeixin(AppConfig.DeviceParams.imei, AppConfig.DeviceParams.mac);
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // declared with that authority.
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
    }

    public static boolean isMainProcess(Context context) {
        // Delegates to Umeng's own check of whether the current process is the main one.
        return UMUtils.isMainProgress(context);
    }


    public static void preInit(Application application) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(application, AppConfig.DeviceParams.deviceId, null);
    }

}
