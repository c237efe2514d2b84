package com.dalsanex.lib_common_ad;

import com.ralrobex.lib_common.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs the seconds left of the 29-second countdown.
 */
class CountdownConsumer implements Consumer<Long> {
    final CommonAdProviderImpl provider;

    CountdownConsumer(CommonAdProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void accept(Long tick) {
        LogUtils.print(" ==== 倒计时 " + (28 - tick));
    }
}
