package com.dalsanex.lib_common_ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrobex.lib_common.util.LogUtils;

class PangleInitCallback implements TTAdSdk.InitCallback {
    final CommonAdProviderImpl provider;

    PangleInitCallback(CommonAdProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void success() {
        LogUtils.print("头条SDK 初始化成功");
    }

    @Override
    public void fail(int code, String msg) {
        LogUtils.print("头条SDK 初始化失败 " + code + " " + msg);
    }
}
