package com.ralrobex.lib_common.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    // Loads the font at the given assets path once; a font that can't be loaded gives the default typeface.
    public static synchronized Typeface getTypeface(Context context, String path) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                return Typeface.DEFAULT;
            }
            CACHE.put(path, typeface);
        }
        return typeface;
    }
}
