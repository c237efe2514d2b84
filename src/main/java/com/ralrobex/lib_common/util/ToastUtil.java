package com.ralrobex.lib_common.util;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast quietToast;

    public static void showMessage(String msg) {
        ThreadHelper.runOnUiThread(() -> Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_LONG).show());
    }

    public static void show(String msg) {
        ThreadHelper.runOnUiThread(() -> Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    // Empty messages are skipped and a new message replaces the one still showing.
    public static void showQuietMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ThreadHelper.runOnUiThread(() -> {
            if (quietToast != null) {
                quietToast.cancel();
            }
            quietToast = Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_SHORT);
            quietToast.show();
        });
    }
}
