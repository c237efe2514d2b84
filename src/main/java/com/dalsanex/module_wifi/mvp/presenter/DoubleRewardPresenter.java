package com.dalsanex.module_wifi.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.mvp.contract.DoubleRewardContract;

public class DoubleRewardPresenter extends BasePresenter<DoubleRewardContract.RewardView> implements DoubleRewardContract.Presenter {

    @Override
    public void getX2Bubble(String index) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiX2Bubble(index), x2BubbleBean -> {
            if (view != null) {
                view.onDoubleSuccess(x2BubbleBean);
            }
        }, throwable -> {
            if (view != null) {
                view.onError(throwable);
            }
        }));
    }
}
