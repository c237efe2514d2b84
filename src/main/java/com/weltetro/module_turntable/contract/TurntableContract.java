package com.weltetro.module_turntable.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.turntable.TurntableBean;

public interface TurntableContract {

    interface TurntableView extends IView {
        void showIndex(TurntableBean bean);

        void showSpinResult(TurntableBean bean);

        void showDoubleResult(TurntableBean bean);

        void onError(Throwable e);
    }

    interface TurntablePresenter extends IPresenter<TurntableView> {
        void loadIndex();

        void spin();

        void doubleReward();
    }
}
