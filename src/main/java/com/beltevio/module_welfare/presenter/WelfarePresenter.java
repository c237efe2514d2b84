package com.beltevio.module_welfare.presenter;

import com.beltevio.module_welfare.contract.WelfareContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BasePresenter;

public class WelfarePresenter extends BasePresenter<WelfareContract.View> implements WelfareContract.Presenter {

    @Override
    public void loadIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().welfareIndex(), bean -> {
            if (view != null) {
                view.showIndex(bean);
            }
        }, throwable -> {
            if (view != null) {
                view.showIndexError(throwable.getMessage());
            }
        }));
    }
}
