package com.provider.lib_provider.rangers_app_log;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRangersAppLogProvider extends IProvider {

    void setUserId(String userId);
}
