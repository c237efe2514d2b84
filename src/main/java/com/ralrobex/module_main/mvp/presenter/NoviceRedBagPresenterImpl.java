package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;

public class NoviceRedBagPresenterImpl extends BasePresenter<NoviceRedBagContract.View> implements NoviceRedBagContract.Presenter {

    @Override
    public void getAward() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceRedBagGet(), bean -> {
            if (view != null) {
                view.onAwardSuccess(bean);
            }
        }, error -> {
            if (view != null) {
                view.onAwardError(error);
            }
        }));
    }
}
