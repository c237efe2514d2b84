package com.ralrobex.lib_common.util;

import java.math.BigDecimal;
import java.util.Locale;

public class TextFormatter {

    public static String formatDecimalTwo(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String formatInteger(int value) {
        return String.valueOf(value);
    }

    // A whole number loses its ".0", other numbers keep their decimals; null or text that is not a number is shown as is.
    public static String formatIntegerSafe(Object value) {
        if (value == null) {
            return "0";
        }
        try {
            return new BigDecimal(value.toString().trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    // Drops every character that is not a letter, digit or space.
    public static String replaceSpecialChars(String text) {
        return text == null ? "" : text.replaceAll("[^\\p{L}\\p{N}\\s]", "");
    }
}
