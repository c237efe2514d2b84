package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 钱包首页
 */
public class WalletIndexBean extends BaseBean {
    public UserBean user;
    // 是否绑定微信 "1" 已绑定
    public String isBind;
}
