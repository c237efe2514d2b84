package com.ralrobex.lib_common.router;

import com.provider.lib_provider.common_ad.ICommonAdProvider;

/**
 * The ad provider under the names the screens use for reward, flow and exit ads.
 */
public class AdHelper {

    public static ICommonAdProvider getAdService() {
        return ServiceLocator.getAdProvider();
    }

    public static ICommonAdProvider getExitAdService() {
        return ServiceLocator.getAdProvider();
    }
}
