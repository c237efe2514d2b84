/*
 * Records one app's traffic as received and sent bytes, with its uid, name and icon. It orders
 * apps by total bytes from most to least and breaks ties by app name.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import android.graphics.drawable.Drawable;

public class TrafficBean implements Comparable<TrafficBean> {

    public int uid;
    public long rxBytes;
    public long txBytes;
    public String appName;
    public Drawable appIcon;

    @Override
    public int compareTo(TrafficBean another) {
        // Compares the totals rather than each counter. If the other app used 100 + 50 bytes and
        // this one 80 + 30, the difference is 40, which is clamped to 1, so this app sorts after
        // the heavier one.
        long difference = (another.rxBytes + another.txBytes) - (this.rxBytes + this.txBytes);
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
        return "Traffic{" +
                "uid=" + uid +
                ", appName='" + appName + '\'' +
                ", rxBytes=" + rxBytes +
                ", txBytes=" + txBytes +
                '}';
    }
}
