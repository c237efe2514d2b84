package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * 提现首页
 */
public class WithdrawIndexBean extends BaseBean {
    public double money;
    public int coin;
    // 是否绑定微信 "1" 已绑定
    public String isBind;
    // 可选提现金额
    public List<Double> amounts;
    // 今日金币是否已领取 "1" 已领取
    public String dailyCoinGot;
}
