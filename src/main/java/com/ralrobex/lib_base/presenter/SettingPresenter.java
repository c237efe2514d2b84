package com.ralrobex.lib_base.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.contract.BaseContract;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rxbus.RxBus;

/**
 * Hands the account events ("login_success" with the answer, "login_error" with the failure) to the view.
 */
public class SettingPresenter extends BasePresenter<BaseContract.View2> implements BaseContract.Presenter {

    @Override
    public void attachView(BaseContract.View2 view) {
        super.attachView(view);
        addDisposable(RxBus.getDefault().subscribe((type, event) -> {
            if ("login_success".equals(type)) {
                this.view.onLogoutSuccess((BaseBean) event);
            } else if ("login_error".equals(type)) {
                this.view.onError((Throwable) event, null);
            }
        }));
    }
}
