package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.contract.BaseContract;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;

public interface SettingContract {

    interface View2 extends BaseContract.View2 {
        void onNewAppVersion(NewAppVersionBean newAppVersionBean);
    }

    interface Presenter extends IPresenter<View2> {
        void newAppVersion();
    }
}
