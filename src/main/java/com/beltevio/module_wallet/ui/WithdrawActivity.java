package com.beltevio.module_wallet.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.MallContract;
import com.beltevio.module_wallet.contract.WithdrawContract;
import com.beltevio.module_wallet.presenter.MallPresenterImpl;
import com.beltevio.module_wallet.presenter.WithdrawPresenterImpl;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.util.TextFormatter;
import com.ralrobex.lib_common.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Withdraw page: balance and coins from the withdraw index, the daily coin, a withdrawal of the
 * chosen amount (WeChat is bound first when the index says it is not) and the coin mall entry.
 */
@Route(path = "/wallet/activity_withdraw")
public class WithdrawActivity extends BaseActivity implements WithdrawContract.WithdrawView, MallContract.MallView {

    private WithdrawContract.WithdrawPresenter withdrawPresenter;
    private MallContract.MallPresenter mallPresenter;

    private TextView moneyView;
    private TextView coinView;
    private TextView dailyCoinView;
    private TextView bindView;
    private RadioGroup amountGroup;

    private boolean bound;
    private double curAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_withdraw;
    }

    @Override
    protected List initPresenter() {
        withdrawPresenter = new WithdrawPresenterImpl();
        mallPresenter = new MallPresenterImpl();
        return Arrays.asList(withdrawPresenter, mallPresenter);
    }

    @Override
    protected String getPath() {
        return "withdraw";
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.wallet_withdraw);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        moneyView = findViewById(R.id.tv_money);
        coinView = findViewById(R.id.tv_coin);
        dailyCoinView = findViewById(R.id.tv_daily_coin);
        bindView = findViewById(R.id.tv_bind_wechat);
        amountGroup = findViewById(R.id.rg_amount);
        amountGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            if (button != null) {
                curAmount = (Double) button.getTag();
            }
        });
        dailyCoinView.setOnClickListener(v -> withdrawPresenter.loadDailyCoin());
        bindView.setOnClickListener(v -> withdrawPresenter.bindWeChat());
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            if (!bound) {
                withdrawPresenter.bindWeChat();
            } else {
                withdrawPresenter.withdraw("", curAmount);
            }
        });
        findViewById(R.id.tv_mall).setOnClickListener(v -> mallPresenter.requestMallRedirect());
        withdrawPresenter.loadWithdrawIndex();
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexBean indexBean) {
        moneyView.setText(TextFormatter.formatDecimalTwo(indexBean.money));
        coinView.setText(String.valueOf(indexBean.coin));
        bound = "1".equals(indexBean.isBind);
        bindView.setText(bound ? R.string.wallet_wechat_bound : R.string.wallet_bind_wechat);
        bindView.setEnabled(!bound);
        dailyCoinView.setEnabled(!"1".equals(indexBean.dailyCoinGot));
        if (amountGroup.getChildCount() == 0 && indexBean.amounts != null) {
            for (Double amount : indexBean.amounts) {
                RadioButton button = new RadioButton(this);
                button.setId(amountGroup.getChildCount() + 1);
                button.setTag(amount);
                button.setText(getString(R.string.wallet_amount, TextFormatter.formatDecimalTwo(amount)));
                amountGroup.addView(button);
            }
            if (amountGroup.getChildCount() > 0) {
                amountGroup.check(1);
            }
        }
    }

    @Override
    public void showWithdrawIndexError(Throwable throwable) {
        ToastUtil.showQuietMessage(throwable.getMessage());
    }

    @Override
    public void getCoinSuccess(WithdrawGetCoinBean coinBean) {
        ToastUtil.showQuietMessage(getString(R.string.wallet_daily_coin_got, coinBean.reward));
        coinView.setText(String.valueOf(coinBean.coin));
        dailyCoinView.setEnabled(false);
    }

    @Override
    public void getCoinError(Throwable throwable) {
        ToastUtil.showQuietMessage(throwable.getMessage());
    }

    @Override
    public void showWithdrawSuccess(double withdrawAmount, WithdrawBean bean) {
        ToastUtil.showQuietMessage(getString(R.string.wallet_withdraw_succeeded, TextFormatter.formatDecimalTwo(withdrawAmount)));
        moneyView.setText(TextFormatter.formatDecimalTwo(bean.money));
    }

    @Override
    public void showWithdrawError(String msg) {
        ToastUtil.showQuietMessage(msg);
    }

    @Override
    public void showMallRedirect(MallRedirectBean bean) {
        Router.openWebView(bean.url, getString(R.string.wallet_mall), getPath());
    }

    @Override
    public void showMallError(String msg) {
        ToastUtil.showQuietMessage(msg);
    }
}
