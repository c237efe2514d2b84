package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 悬浮礼包领取
 */
public class GlobalFloatReceive extends BaseBean {
    public int coin;
    public UserBean user;
    public String sceneId;
}
