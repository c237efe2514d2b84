package com.weltetro.module_turntable.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.Router;
import com.weltetro.module_turntable.R;

import java.util.List;

/**
 * Hosts the turntable outside the main tabs.
 */
@Route(path = "/turntable/activity_turntable")
public class TurntableActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_turntable_activity_turntable;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, Router.getTurntableFragment(getRUrl(), false))
                    .commit();
        }
    }
}
