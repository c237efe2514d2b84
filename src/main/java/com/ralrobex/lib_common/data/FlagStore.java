package com.ralrobex.lib_common.data;

import com.ralrobex.lib_common.config.ConfigManager;

/**
 * Named one-way flags kept across starts, as "1" in the global config store.
 */
public class FlagStore {

    private static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public void setFlag(String name) {
        ConfigManager.getInstance().putString(name, "1");
    }
}
