/*
 * Fetches the mall redirect one request at a time and forwards either the result or the error
 * message to the attached view.
 */
package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_wallet.contract.MallContract;

import io.reactivex.functions.Consumer;

public class MallPresenterImpl extends BasePresenter<MallContract.MallView> implements MallContract.MallPresenter{

    /**
     * Guards against overlapping requests; it is set before subscribing and cleared in both the
     * success and the error callback.
     */
    private boolean loading;

    @Override
    public void requestMallRedirect() {
        // A second call while a request is in flight returns at once, so two quick taps produce a
        // single network call.
        if (loading) {
            return;
        }
        loading = true;
        addDisposable(
                ApiHelper.toSubscribe(ApiHelper.getRequest().mallRedirect(), new Consumer<MallRedirectBean>() {
                    @Override
                    public void accept(MallRedirectBean mallRedirectBean) throws Exception {
                        view.showMallRedirect(mallRedirectBean);
                        loading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMallError(throwable.getMessage());
                        loading = false;
                    }
                    })
        );
    }
}
