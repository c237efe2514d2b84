package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;
import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;

public interface NoviceRedBagContract {
    interface View extends IView {
        void onAwardSuccess(NoviceRedBagGetBean noviceRedBagGetBean);

        void onAwardError(Throwable error);
    }

    interface Presenter extends IPresenter<View> {
        void getAward();
    }
}
