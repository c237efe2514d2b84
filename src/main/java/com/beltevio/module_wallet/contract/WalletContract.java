/*
 * Pairs a wallet presenter with its view: the presenter loads or refreshes the wallet index and
 * starts third-party binding, and the view receives the index bean or an error message.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.IView;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;

public interface WalletContract {

    interface WalletView extends IView{
        void showWalletIndex(WalletIndexBean wallet);

        void showWalletError(String msg);
    }

    interface WalletPresenter extends IPresenter<WalletView>{
        void loadWalletIndex();


        void thirdBind(String channel);

        void refreshWalletIndex();
    }
}
