package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 每日领取金币
 */
public class WithdrawGetCoinBean extends BaseBean {
    // 本次领取
    public int reward;
    public int coin;
    public double money;
}
