package com.dalsanex.lib_common_ad.manager.loader;

public class AdGroupLoader {

    public static void loadGroup(boolean hasPermission, String slot, AdGroupCallback callback) {
        com.dalsanex.lib_common_ad.manager.config.AdGroupLoader.loadConfig(hasPermission, slot, callback);
    }
}
