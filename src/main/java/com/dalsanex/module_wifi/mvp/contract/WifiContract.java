package com.dalsanex.module_wifi.mvp.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;

public interface WifiContract {

    interface WifiView extends IView {
        void showWifi(LoadWifiBean wifiBean);

        void showBubble(GetRandomBubbleBean bubbleBean);

        void showReward(GetPoolBubbleBean rewardBean);

        void onLoadError(Throwable t);
    }

    interface WifiPresenter extends IPresenter<WifiView> {
        void loadWifi();

        void getRandomBubble(String index);

        void receiveVideoReward();

        void receiveBanner(boolean speedUp);
    }
}
