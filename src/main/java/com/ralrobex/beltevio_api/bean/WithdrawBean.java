package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 提现结果
 */
public class WithdrawBean extends BaseBean {
    public String orderId;
    // 提现后余额
    public double money;
}
