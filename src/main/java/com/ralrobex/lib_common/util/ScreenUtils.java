package com.ralrobex.lib_common.util;

import android.app.Activity;
import android.graphics.Point;

public class ScreenUtils {

    // The full display height, system bars included.
    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
