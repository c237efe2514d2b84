package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.beltevio.module_welfare.R;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.rxbus.RxBus;

import java.util.List;

/**
 * The guide's reward: the card's money and the token reward; closing it closes the guide page.
 */
public class ScratchGuideRewardDialogActivity extends BaseDialogActivity {

    public static void start(Context context, String path, int money, int reward) {
        if (context != null) {
            Intent intent = new Intent(context, ScratchGuideRewardDialogActivity.class);
            intent.putExtra("rurl", path);
            intent.putExtra("money", money);
            intent.putExtra("reward", reward);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_dialog_activity_guide_reward;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_money)).setText("+" + getIntent().getIntExtra("money", 0) + getString(R.string.rmb));
        ((TextView) findViewById(R.id.tv_reward)).setText(getString(R.string.welfare_reward_token, getIntent().getIntExtra("reward", 0)));
        // Collecting closes the guide page as rewarded, the close icon as not.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            finish();
            RxBus.getDefault().post("winner_dialog_3_activity_close", true);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            finish();
            RxBus.getDefault().post("winner_dialog_4_activity_close", false);
        });
    }

    /**
     * Back is ignored, so the dialog closes only through its buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
