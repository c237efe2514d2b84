package com.ralrobex.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class EasyPermission {
    private static final String SP_REQUESTED = "sp_permission_requested_";

    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // A permission asked for before, still denied and with no rationale to show was denied with "don't ask again".
    public static boolean isPermanentlyDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermissions(activity, permission)
                    && "1".equals(SpHelper.get(activity, SP_REQUESTED + permission, ""))
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            SpHelper.put(activity, SP_REQUESTED + permission, "1");
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
