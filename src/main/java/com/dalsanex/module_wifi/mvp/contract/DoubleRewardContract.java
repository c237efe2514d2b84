package com.dalsanex.module_wifi.mvp.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;

public interface DoubleRewardContract {

    interface RewardView extends IView {
        void onError(Throwable e);

        void onDoubleSuccess(GetX2BubbleBean x2Bubble);
    }

    interface Presenter extends IPresenter<RewardView> {
        void getX2Bubble(String index);
    }
}
