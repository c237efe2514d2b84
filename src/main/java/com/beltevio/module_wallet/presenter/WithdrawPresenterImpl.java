/*
 * Backs the withdraw screen: each method fires one request through ApiHelper, registers the
 * subscription with the base presenter, and forwards the result to the view only if a view is
 * still attached. WeChat binding goes through the share SDK with a listener that reloads the
 * withdraw index after a successful bind.
 */
package com.beltevio.module_wallet.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.contract.WithdrawContract;

public class WithdrawPresenterImpl extends BasePresenter<WithdrawContract.WithdrawView> implements WithdrawContract.WithdrawPresenter {

    @Override
    public void loadDailyCoin() {
        addDisposable(
                ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawGetCoin(), withdrawGetCoinBean -> {
                    // Results that arrive after the view has detached are dropped instead of
                    // dereferencing null.
                    if (view != null) {
                        view.getCoinSuccess(withdrawGetCoinBean);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.getCoinError(throwable);
                    }
                })
        );
    }

    @Override
    public void withdraw(String password, double withdrawAmount) {
        addDisposable(
                ApiHelper.toSubscribe(ApiHelper.getRequest().withdraw(ApiHelper.getText(new WithdrawParams( this,password, withdrawAmount))), withdrawBean -> {
                    if (view != null) {
                        view.showWithdrawSuccess(withdrawAmount, withdrawBean);
                    }
                }, throwable -> {
                    if (view != null) {
                        // The stack trace is printed only while a view is attached.
                        throwable.printStackTrace();
                        view.showWithdrawError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void bindWeChat() {
        WithdrawWeChatBindListener withdrawWeChatBindListener = new WithdrawWeChatBindListener(this);
        Activity activity = BaseApplication.getInstance().getActivity();
        // Authorization runs against whichever activity BaseApplication reports as current.
        UMShareAPI.get(AppHolder.getApplication()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, withdrawWeChatBindListener);
    }

    @Override
    public void loadWithdrawIndex() {
        addDisposable(
                ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawIndex(), withdrawIndexBean -> {
                    if (view != null) {
                        view.showWithdrawIndex(withdrawIndexBean);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showWithdrawIndexError(throwable);
                    }
                })
        );
    }
}
