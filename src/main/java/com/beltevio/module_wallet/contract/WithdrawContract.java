/*
 * Pairs a withdrawal presenter with its view: the presenter loads the daily withdraw index and
 * daily coin, sends withdrawals and starts WeChat binding, and each request has its own success
 * and error callback on the view.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;

public interface WithdrawContract {

    interface WithdrawView extends IView {
        void showWithdrawError(String msg);

        /**
         * Receives the amount the presenter was asked to withdraw together with the server's
         * result bean.
         */
        void showWithdrawSuccess(double withdrawAmount, WithdrawBean bean);

        void showWithdrawIndex(WithdrawIndexBean indexBean);

        void showWithdrawIndexError(Throwable throwable);

        void getCoinSuccess(WithdrawGetCoinBean coinBean);

        void getCoinError(Throwable throwable);
    }

    interface WithdrawPresenter extends IPresenter<WithdrawView> {
        /**
         * 每日可提现的IndexBean
         */
        void loadWithdrawIndex();

        void loadDailyCoin();

        /**
         * Sends a withdrawal of withdrawAmount with password.
         */
        void withdraw(String password, double withdrawAmount);


        void bindWeChat();
    }
}
