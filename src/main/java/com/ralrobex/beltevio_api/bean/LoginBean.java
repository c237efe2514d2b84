package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 登录结果
 */
public class LoginBean extends BaseBean {
    public UserBean user;
    public String token;
}
