package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Answer to receiving the newcomer red envelope: the user with the coins added.
 */
public class NoviceRedBagGetBean extends BaseBean {
    public UserBean user;
}
