package com.ralrobex.lib_common.util;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

public class DoubleClickChecker {
    private static final long DEFAULT_INTERVAL = 1000L;
    private static final long CONTINUOUS_INTERVAL = 500L;
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();
    private static int continuousKey;
    private static int continuousCount;
    private static long continuousLastTime;

    public static boolean isViewDoubleClick(View view) {
        return isDoubleClickWithinDefault(view.hashCode());
    }

    // True when the same key was seen less than a second ago; the time is recorded either way.
    public static boolean isDoubleClickWithinDefault(int key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(key);
        lastClickTimes.put(key, now);
        return last != null && now - last < DEFAULT_INTERVAL;
    }

    // True on the times-th click of the view in a row, each within 500 ms of the one before.
    public static boolean isContinuousClick(int times, View view) {
        long now = SystemClock.elapsedRealtime();
        if (view.hashCode() != continuousKey || now - continuousLastTime > CONTINUOUS_INTERVAL) {
            continuousKey = view.hashCode();
            continuousCount = 0;
        }
        continuousLastTime = now;
        continuousCount++;
        if (continuousCount >= times) {
            continuousCount = 0;
            return true;
        }
        return false;
    }
}
