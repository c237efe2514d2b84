package com.dalsanex.module_wifi.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.mvp.contract.FloatBuoyContract;

public class FloatBuoyPresenter extends BasePresenter<FloatBuoyContract.RewardView> implements FloatBuoyContract.Presenter {

    @Override
    public void receiveFloat() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatReceive(), floatReceive -> {
            if (view != null) {
                view.onFloatSuccess(floatReceive);
            }
        }, throwable -> {
            if (view != null) {
                view.onFloatError(throwable);
            }
        }));
    }
}
