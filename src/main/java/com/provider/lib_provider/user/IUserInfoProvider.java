package com.provider.lib_provider.user;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserInfoProvider extends IProvider {

    double getMoney();

    int getTokenCount();
}
