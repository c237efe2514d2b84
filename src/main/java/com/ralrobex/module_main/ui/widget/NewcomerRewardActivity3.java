package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.module_main.R;

import java.util.List;

/**
 * The newcomer reward page: the coins count up from 0, then the page may be closed.
 */
public class NewcomerRewardActivity3 extends BaseDialogActivity {
    TextView coinText;
    int coin;
    private boolean countFinished;

    public static void startActivity(Context context, int coin, double money, String rurl) {
        Intent intent = new Intent(context, NewcomerRewardActivity3.class);
        intent.putExtra("coin", coin);
        intent.putExtra("money", money);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_newcomer_reward3;
    }

    @Override
    protected String getPath() {
        return "new_gift_reward";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        coin = getIntent().getIntExtra("coin", 0);
        coinText = findViewById(R.id.tv_coin);
        TextView moneyText = findViewById(R.id.tv_money);
        moneyText.setText(getString(R.string.module_main_reward_money, String.valueOf(getIntent().getDoubleExtra("money", 0))));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (countFinished) {
                finish();
            }
        });
        ValueAnimator animator = ValueAnimator.ofInt(0, coin).setDuration(1500);
        animator.addUpdateListener(animation -> coinText.setText(String.valueOf(animation.getAnimatedValue())));
        animator.addListener(new NewcomerRewardAnimatorListener(this));
        animator.start();
    }

    final void setCountFinished(boolean countFinished) {
        this.countFinished = countFinished;
    }

    @Override
    public void onBackPressed() {
    }
}
