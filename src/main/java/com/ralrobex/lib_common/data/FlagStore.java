package com.ralrobex.lib_common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.lib_common.util.AppHolder;

/**
 * Named one-way flags kept across starts.
 */
public class FlagStore {

    private static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public void setFlag(String name) {
        sp().edit().putBoolean(name, true).apply();
    }

    public boolean hasFlag(String name) {
        return sp().getBoolean(name, false);
    }

    private SharedPreferences sp() {
        return AppHolder.getApplication().getSharedPreferences("flag_store", Context.MODE_PRIVATE);
    }
}
