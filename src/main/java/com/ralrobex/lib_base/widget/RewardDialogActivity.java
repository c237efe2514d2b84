package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;

import java.util.List;

/**
 * Shows the coins just received with a flow ad under them; confirm closes it.
 */
public class RewardDialogActivity extends BaseDialogActivity {
    FrameLayout adLayout;

    public static void start(Context context, String rurl, String path, int coin, String sceneId, String title) {
        if (context == null) return;
        Intent intent = new Intent(context, RewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("path", path);
        intent.putExtra("coin", coin);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_activity_reward_dialog;
    }

    @Override
    protected String getPath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        ((TextView) findViewById(R.id.tv_reward)).setText("+" + getIntent().getIntExtra("coin", 0));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
        adLayout = findViewById(R.id.fl_ad);
        String sceneId = getIntent().getStringExtra("sceneId");
        if (!TextUtils.isEmpty(sceneId)) {
            ServiceLocator.getAdProvider().loadExpressAd(sceneId, this, adLayout, new RewardAdListener(this));
        }
    }
}
