package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;

/**
 * Asks the backend for the newest app version.
 */
public class DefaultSettingPresenter extends BasePresenter<SettingContract.View2> implements SettingContract.Presenter {

    @Override
    public void newAppVersion() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(),
                bean -> view.onNewAppVersion(bean), e -> view.onError(e, this::newAppVersion)));
    }
}
