/*
 * Shows a guide screen with no presenter over a transparent window and closes it when the root
 * layout is tapped. start launches it from any non-null context.
 */
package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralrobex.lib_base.base.BaseActivity;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class UsageStateGuide2Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_usage_state_guide2;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Any exception while clearing the window background is ignored, so the screen still
        // opens, just with a background.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setBackground(null);
        } catch (Exception e) {
        }
        // A tap anywhere on the root closes the guide.
        findViewById(R.id.cl_root).setOnClickListener(v -> finish());
    }

    public static void start(Context ctx) {
        // A null context is skipped instead of causing a null dereference.
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, UsageStateGuide2Activity.class));
        }
    }
}
