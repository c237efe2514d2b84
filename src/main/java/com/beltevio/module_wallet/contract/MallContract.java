/*
 * Pairs a mall-redirect presenter with its view: the presenter fetches a redirect and hands the
 * view either the bean or an error message.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;

public interface MallContract {

    interface MallView extends IView {
        void showMallRedirect(MallRedirectBean bean);

        void showMallError(String msg);
    }

    interface MallPresenter extends IPresenter<MallView> {
        void requestMallRedirect();
    }
}
