/*
 * Exposes the cash value held on the AppConfig singleton to other modules through ARouter at
 * /const/provider; init does nothing.
 */
package com.ralrobex.beltevio_api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.AppConfig;
import com.provider.lib_provider.login.IConstProvider;

@Route(path = "/const/provider")
public class ConstProviderImp implements IConstProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getCash() {
        return AppConfig.getInstance().cash;
    }
}
