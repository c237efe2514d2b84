package com.dalsanex.module_wifi.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.mvp.contract.WifiContract;

public class WifiPresenterImpl extends BasePresenter<WifiContract.WifiView> implements WifiContract.WifiPresenter {

    @Override
    public void loadWifi() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().loadWifi(), wifiBean -> {
            if (view != null) {
                view.showWifi(wifiBean);
            }
        }, this::onError));
    }

    @Override
    public void getRandomBubble(String index) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiRandomBubble(index), bubbleBean -> {
            if (view != null) {
                view.showBubble(bubbleBean);
            }
        }, this::onError));
    }

    @Override
    public void receiveVideoReward() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiVideoReward(), rewardBean -> {
            if (view != null) {
                view.showReward(rewardBean);
            }
        }, this::onError));
    }

    @Override
    public void receiveBanner(boolean speedUp) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiBannerReward(speedUp ? 1 : 0), rewardBean -> {
            if (view != null) {
                view.showReward(rewardBean);
            }
        }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) {
            view.onLoadError(throwable);
        }
    }
}
