/*
 * Records one app's usage time with its package, name and icon. It orders apps by duration from
 * longest to shortest and breaks ties by app name.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import android.graphics.drawable.Drawable;

public class AppUsageBean implements Comparable<AppUsageBean> {

    public String packageName;
    public String appName;
    public Drawable appIcon;
    public long duration;

    @Override
    public int compareTo(AppUsageBean another) {
        // A positive difference means the other app ran longer, so this one sorts after it. For
        // example, 500 against 200 gives 300, which is clamped to 1.
        long difference = (another.duration - this.duration);
        if (difference > 0) {
            difference = 1L;
        }

        if (difference < 0) {
            difference = -1L;
        }

        if (difference == 0) {
            return this.appName.compareTo(another.appName);
        }

        return (int) difference;
    }

    @Override
    public String toString() {
        return "AppUsageBean{" +
                "packageName=" + packageName +
                ", appName='" + appName + '\'' +
                ", appIcon=" + appIcon +
                ", duration=" + duration +
                '}';
    }
}
