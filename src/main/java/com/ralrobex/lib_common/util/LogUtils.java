package com.ralrobex.lib_common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void printWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
