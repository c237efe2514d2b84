/*
 * Screen that exists only to show the full-screen ad named by the sceneId extra. It finishes at
 * once if that extra is empty, and after 15 seconds if adLoaded is still false.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.R;

import java.util.List;

@Route(path = "/main/activity_only_full")
public class OnlyFullActivity extends BaseActivity {
    /**
     * Read by the 15-second timeout; while it is false, the timeout closes the screen.
     */
    boolean adLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_only_full;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String sceneId = getIntent().getStringExtra("sceneId");
        if (TextUtils.isEmpty(sceneId)) {
            finish();
            return;
        }
        // Give up if the ad has not loaded within 15 seconds
        findViewById(android.R.id.content).postDelayed(() -> {
            if (!adLoaded) {
                finish();
            }
        }, 15_000);
        ServiceLocator.getCommonAdProvider().loadFullAd(sceneId, this, new OnlyFullAdListener(this));
    }

    @Override
    public void onBackPressed() {
    }
}
