package com.beltevio.module_wallet.presenter;

/**
 * Body of wBind from the wallet page: the WeChat account the authorisation returned.
 */
class WalletBindParams {
    final transient WalletWeChatBindListener owner;
    final String accessToken;
    final String unionId;
    final String nickName;
    final String icon;
    final String openId;

    WalletBindParams(WalletWeChatBindListener owner, String accessToken, String unionId, String nickName, String icon, String openId) {
        this.owner = owner;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickName = nickName;
        this.icon = icon;
        this.openId = openId;
    }
}
