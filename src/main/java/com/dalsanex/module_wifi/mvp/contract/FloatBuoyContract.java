package com.dalsanex.module_wifi.mvp.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface FloatBuoyContract {

    interface RewardView extends IView {
        void onFloatSuccess(GlobalFloatReceive floatReceive);

        void onFloatError(Throwable e);
    }

    interface Presenter extends IPresenter<RewardView> {
        void receiveFloat();
    }
}
