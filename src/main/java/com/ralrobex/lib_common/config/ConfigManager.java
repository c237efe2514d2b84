package com.ralrobex.lib_common.config;

import com.ralrobex.lib_common.db.DbHelperProvider;

/**
 * String settings kept in the global config store, under its key constants.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getString(String key) {
        return DbHelperProvider.getGlobalHelper().get(key);
    }

    public void putString(String key, String value) {
        DbHelperProvider.getGlobalHelper().save(key, value);
    }
}
