package com.dalsanex.module_wifi.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.mvp.contract.WifiEnhanceContract;

public class WifiEnhancePresenterImpl extends BasePresenter<WifiEnhanceContract.WifiEnhanceView> implements WifiEnhanceContract.WifiEnhancePresenter {

    @Override
    public void getWifiAdPosition() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiAdPosition(), adPositionBean -> {
            if (view != null) {
                view.showAdPosition(adPositionBean);
            }
        }, throwable -> {
            if (view != null) {
                view.onLoadError(throwable);
            }
        }));
    }
}
