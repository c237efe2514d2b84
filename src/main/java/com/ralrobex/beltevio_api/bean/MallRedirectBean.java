package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 积分商城跳转地址
 */
public class MallRedirectBean extends BaseBean {
    public String url;
}
