package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;

/**
 * The newcomer guide scratch pages: telling the server the guide was passed.
 */
public interface GuideContract {

    interface View2 extends IView {
        void passNoviceGuideFailed(String msg);

        void passNoviceGuideSuccess();
    }

    interface Presenter extends IPresenter<View2> {
        void passNoviceGuide();
    }
}
