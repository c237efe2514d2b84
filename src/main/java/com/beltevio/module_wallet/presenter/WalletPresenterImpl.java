/*
 * Drives the wallet screen: two network calls fetch the wallet index into the view, and WeChat
 * binding starts through the share SDK with a listener that refreshes the index once the server
 * accepts the bind.
 */
package com.beltevio.module_wallet.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.contract.WalletContract;

public class WalletPresenterImpl extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    @Override
    public void loadWalletIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex(),
                wallet -> view.showWalletIndex(wallet)
                , throwable -> view.showWalletError(throwable.getMessage())));
    }

    @Override
    public void refreshWalletIndex() {
        // Uses the same callbacks as loadWalletIndex but the walletIndex1 request; the bind
        // listener and both mine fragments call this one.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex1(),
                wallet -> view.showWalletIndex(wallet)
                , throwable -> view.showWalletError(throwable.getMessage())));
    }

    @Override
    public void thirdBind(String channel) {
        // The platform is always WEIXIN here, and the channel argument is not read.
        WalletWeChatBindListener bindListener = new WalletWeChatBindListener(this);
        Activity activity = BaseApplication.getInstance().getActivity();
        UMShareAPI.get(AppHolder.getApplication()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, bindListener);
    }
}
