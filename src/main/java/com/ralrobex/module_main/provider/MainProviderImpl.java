package com.ralrobex.module_main.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.main.MainProvider;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.rxbus.RxBus;

/**
 * The main module's provider: whether the main screen may show its popups, and the card refresh.
 */
@Route(path = RouterPaths.ROUTE_MAIN_PROVIDER2)
public class MainProviderImpl implements MainProvider {
    public static boolean enabled = true;

    @Override
    public void setEnabled(boolean enabled) {
        MainProviderImpl.enabled = enabled;
    }

    @Override
    public void refreshCard() {
        RxBus.getDefault().post("refresh_card_list", null);
    }

    public void init(Context context) {
    }
}
