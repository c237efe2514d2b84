package com.beltevio.module_wallet.presenter;

/**
 * Body of withdraw: the amount asked for and the password given with it.
 */
class WithdrawParams {
    final transient WithdrawPresenterImpl owner;
    final String password;
    final double withdrawAmount;

    WithdrawParams(WithdrawPresenterImpl owner, String password, double withdrawAmount) {
        this.owner = owner;
        this.password = password;
        this.withdrawAmount = withdrawAmount;
    }
}
