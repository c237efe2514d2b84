package com.ralrobex.lib_common.util;

import android.content.Context;

import java.util.Locale;

public class NumberFormatUtils {
    private static final double TEN_THOUSAND = 10000;
    private static final String TEN_THOUSAND_UNIT = "万";

    // Amounts from ten thousand up are shown in units of ten thousand.
    public static String formatLargeNumber(Context context, double money) {
        if (money >= TEN_THOUSAND) {
            return TextFormatter.formatDecimalTwo(money / TEN_THOUSAND) + TEN_THOUSAND_UNIT;
        }
        return TextFormatter.formatDecimalTwo(money);
    }

    public static String formatCount(Context context, double count) {
        if (count >= TEN_THOUSAND) {
            return String.format(Locale.US, "%.1f", count / TEN_THOUSAND) + TEN_THOUSAND_UNIT;
        }
        return String.valueOf((long) count);
    }
}
