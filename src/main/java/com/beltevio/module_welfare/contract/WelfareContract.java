package com.beltevio.module_welfare.contract;

import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;

/**
 * The welfare page: loading its cards.
 */
public interface WelfareContract {

    interface View extends IView {
        void showIndex(AppIndexBean bean);

        void showIndexError(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void loadIndex();
    }
}
