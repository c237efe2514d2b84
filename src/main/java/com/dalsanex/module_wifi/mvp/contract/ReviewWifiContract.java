package com.dalsanex.module_wifi.mvp.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;

public interface ReviewWifiContract {

    interface ReviewWifiView extends IView {
        void showAdPosition(GetWifiAdPositionBean adPositionBean);

        void showResult(String delay, String jitter);

        void showProgress(boolean finished, float speed);

        void onLoadError(Throwable t);
    }

    interface ReviewWifiPresenter extends IPresenter<ReviewWifiView> {
        void getWifiAdPosition();

        /**
         * Downloads from the server and reports the speed in Mbps; size is in MB, -1 for the
         * server's default.
         */
        void startSpeedTest(int size);
    }
}
