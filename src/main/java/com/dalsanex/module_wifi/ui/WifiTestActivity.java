package com.dalsanex.module_wifi.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.dalsanex.module_wifi.R;

import java.util.List;

/**
 * Hosts the speed test.
 */
@Route(path = "/wifi/activity_wifi_test")
public class WifiTestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_test;
    }

    @Override
    protected String getPath() {
        return "wifi_test";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new ReviewWifiTestFragment())
                    .commit();
        }
    }
}
