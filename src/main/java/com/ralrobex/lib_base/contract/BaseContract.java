package com.ralrobex.lib_base.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.lib_common.base.BaseBean;

public interface BaseContract {

    interface View2 extends IView {
        void onError(Throwable tr, Runnable runnable);

        void onMessage(String message);

        void onToast(String message);

        void onLogoutSuccess(BaseBean baseBean);
    }

    interface Presenter extends IPresenter<View2> {
    }
}
