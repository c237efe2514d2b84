package com.beltevio.module_welfare.presenter;

import com.beltevio.module_welfare.contract.GuideContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BasePresenter;

public class GuidePresenter extends BasePresenter<GuideContract.View2> implements GuideContract.Presenter {

    @Override
    public void passNoviceGuide() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().passNoviceGuide(), bean -> {
            if (view != null) {
                view.passNoviceGuideSuccess();
            }
        }, throwable -> {
            if (view != null) {
                view.passNoviceGuideFailed(throwable.getMessage());
            }
        }));
    }
}
