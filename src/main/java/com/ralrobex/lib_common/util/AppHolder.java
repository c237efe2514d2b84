package com.ralrobex.lib_common.util;

import android.app.Application;
import android.content.Context;

public class AppHolder {
    private static Application application;

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }
}
