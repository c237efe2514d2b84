/*
 * Completes WeChat binding for the wallet screen: when the share SDK reports authorization, it
 * pulls profile fields from the result map, posts them to the bind endpoint, and on success
 * notifies the common service and asks its owning presenter to refresh the wallet index.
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

class WalletWeChatBindListener extends ShareAuthListener {

    /**
     * Presenter whose refreshWalletIndex runs after a successful bind.
     */
    final WalletPresenterImpl owner;

    WalletWeChatBindListener(WalletPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        super.onCancel(share_media, i);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);
        LogUtils.print("授权成功");
        // The value under "uid" is stored as unionId; the other keys map straight to their fields,
        // and a key missing from the map yields null.
        String unionId = map.get("uid");
        String icon = map.get("iconurl");
        String accessToken = map.get("accessToken");
        String nickName = map.get("name");
        String openId = map.get("openid");

        ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(new WalletBindParams(this, accessToken, unionId, nickName, icon, openId))), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                ToastUtil.showQuietMessage("绑定成功");
                ServiceLocator.getCommonService().onWeChatBound();
                owner.refreshWalletIndex();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed bind only logs and shows the error message; the wallet index is not
                // refreshed.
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
