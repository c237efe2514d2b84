package com.dalsanex.module_wifi.mvp.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;

public interface WifiEnhanceContract {

    interface WifiEnhanceView extends IView {
        void showAdPosition(GetWifiAdPositionBean adPositionBean);

        void onLoadError(Throwable t);
    }

    interface WifiEnhancePresenter extends IPresenter<WifiEnhanceView> {
        void getWifiAdPosition();
    }
}
