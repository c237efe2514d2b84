/*
 * Hosts a content fragment obtained from Router for this activity's rurl, plus a back button. Back
 * presses go to the fragment first if it implements BackPressInterceptor. The activity subscribes
 * to RxBus and finishes when the stay dialog reports a leave click. On destroy it posts a
 * refresh_card_list event. start() launches it with an rurl and inTab set to false.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BackPressInterceptor;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.beltevio.module_welfare.R;

import java.util.List;

@Route(path = "/welfare/activity_welfare")
public class WelfareActivity extends BaseActivity {

    private Fragment contentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_welfare;
    }

    @Override
    protected void initView() {
        // The toolbar back button goes through onBackPressed, so the fragment's interception
        // applies to it as well.
        findViewById(R.id.ll_back).setOnClickListener(view -> onBackPressed());
        contentFragment = Router.getWelfareFragment(getRUrl(), false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, contentFragment);
        // Allowing state loss lets the commit go through after state has been saved instead of
        // throwing, at the cost of the transaction possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected void onRxEvent(String type, Object event) {
        // The base handling runs first. Only the leave event from the stay dialog closes the
        // activity; every other type is ignored here.
        super.onRxEvent(type, event);
        switch (type) {
            case "card_list_to_stay_dialog_click_leave": // 点击了离开
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A null fragment, or one that is not an interceptor, falls through to normal back
        // handling. If the interceptor returns true, the press is consumed and nothing else
        // happens.
        if (contentFragment instanceof BackPressInterceptor && ((BackPressInterceptor) contentFragment).interceptBackPressed()) {
            // fragment拦截了返回
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The refresh event is posted on every destroy, including one triggered by the leave event
        // above.
        super.onDestroy();
        // 退出刷新页面
        RxBus.getDefault().post("refresh_card_list", null);
    }

    @Override
    protected String getPath() {
        return "";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    /**
     * Nothing happens when context is null.
     */
    public static void start(Context context, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, WelfareActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("inTab", false);
            context.startActivity(intent);
        }
    }
}
