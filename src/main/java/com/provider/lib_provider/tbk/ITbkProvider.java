package com.provider.lib_provider.tbk;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITbkProvider extends IProvider {

    void onLogout();
}
