package com.dalsanex.lib_common_ad;

import com.ralrobex.lib_common.util.LogUtils;

class RiskUserCallback implements com.sntech.ads.callback.RiskUserCallback {
    final CommonAdProviderImpl provider;

    RiskUserCallback(CommonAdProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void callback(boolean isRiskUser) {
        LogUtils.print(" ==== x1 风险用户 " + isRiskUser);
    }
}
