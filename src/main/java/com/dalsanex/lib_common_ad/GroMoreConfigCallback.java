package com.dalsanex.lib_common_ad;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ralrobex.lib_common.util.LogUtils;

class GroMoreConfigCallback implements GMSettingConfigCallback {
    final CommonAdProviderImpl provider;

    GroMoreConfigCallback(CommonAdProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void configLoad() {
        LogUtils.print("GroMore 配置加载完成");
    }
}
