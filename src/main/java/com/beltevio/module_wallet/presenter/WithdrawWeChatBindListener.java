/*
 * Completes WeChat binding for the withdraw screen: after the share SDK reports authorization, it
 * reads profile fields from the result map, posts them to the same bind endpoint as the wallet
 * listener, and on success notifies the common service and reloads the withdraw index.
 */
package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_common.auth.ShareAuthListener;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import io.reactivex.functions.Consumer;

class WithdrawWeChatBindListener extends ShareAuthListener {

    /**
     * Presenter whose loadWithdrawIndex runs after a successful bind, so the index is fetched
     * again once binding succeeds.
     */
    final WithdrawPresenterImpl presenter;

    WithdrawWeChatBindListener(WithdrawPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        super.onCancel(share_media, i);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);
        LogUtils.print("授权成功");
        // The value under "uid" becomes unionId; a key absent from the map yields null and is
        // passed on as is.
        String unionId = map.get("uid");
        String icon = map.get("iconurl");
        String accessToken = map.get("accessToken");
        String nickName = map.get("name");
        String openId = map.get("openid");

        ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(new WithdrawBindParams(this, accessToken, unionId, nickName, icon, openId))), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                ToastUtil.showQuietMessage("绑定成功");
                ServiceLocator.getCommonService().onWeChatBound();
                presenter.loadWithdrawIndex();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the stack trace and a toast of the message appear; the index is
                // left as it was.
                throwable.printStackTrace();
                ToastUtil.showQuietMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onError(share_media, i, throwable);
    }
}
