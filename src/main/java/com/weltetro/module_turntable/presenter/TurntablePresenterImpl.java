package com.weltetro.module_turntable.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.weltetro.module_turntable.contract.TurntableContract;

public class TurntablePresenterImpl extends BasePresenter<TurntableContract.TurntableView> implements TurntableContract.TurntablePresenter {

    @Override
    public void loadIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().turntableIndex(), bean -> {
            if (view != null) {
                view.showIndex(bean);
            }
        }, this::onError));
    }

    @Override
    public void spin() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().turntableSpin(), bean -> {
            if (view != null) {
                view.showSpinResult(bean);
            }
        }, this::onError));
    }

    @Override
    public void doubleReward() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().turntableDouble(), bean -> {
            if (view != null) {
                view.showDoubleResult(bean);
            }
        }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) {
            view.onError(throwable);
        }
    }
}
