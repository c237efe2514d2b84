package com.ralrobex.module_main.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.MainConfigBean;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.router.RouterPaths;
import com.ralrobex.lib_common.util.EmptyUtils;
import com.ralrobex.lib_common.widget.tablayout.CommonTabLayout;
import com.ralrobex.lib_common.widget.tablayout.TabEntity;
import com.ralrobex.lib_common.widget.tablayout.listener.CustomTabEntity;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.provider.MainProviderImpl;
import com.ralrobex.module_main.service.NotificationService;
import com.ralrobex.module_main.ui.widget.FunctionGuideDialog;
import com.ralrobex.module_main.ui.widget.MainToStayDialogActivity;
import com.ralrobex.module_main.ui.widget.NewcomerRedEnvelopeDialogActivity2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/main_activity")
public class MainActivity extends BaseActivity implements FunctionGuideDialog.GuideDismissListener {
    private static final Map<String, String> TAB_ROUTES = new HashMap<>();

    static {
        TAB_ROUTES.put(AppConfig.PageKeys.TAB_INDEX, RouterPaths.ROUTE_WELFARE_FRAGMENT);
        TAB_ROUTES.put(AppConfig.PageKeys.TAB_WIFI_MAIN, RouterPaths.ROUTE_WIFI_FRAGMENT);
        TAB_ROUTES.put(AppConfig.PageKeys.TAB_HUNDRED_WHEEL, RouterPaths.ROUTE_TURNTABLE_FRAGMENT);
        TAB_ROUTES.put(AppConfig.PageKeys.WIFI_TEST_REVIEW, RouterPaths.ROUTE_WIFI_TEST_REVIEW_PLACEHOLDER);
        TAB_ROUTES.put(AppConfig.PageKeys.WIFI_NEW_REVIEW, RouterPaths.ROUTE_WIFI_NEW_REVIEW);
        TAB_ROUTES.put(AppConfig.PageKeys.MINE_REVIEW, RouterPaths.ROUTE_WALLET_MINE_REVIEW);
        TAB_ROUTES.put(AppConfig.PageKeys.MINE2_REVIEW, RouterPaths.ROUTE_WALLET_MINE2_REVIEW);
    }

    ViewPager viewPager;
    CommonTabLayout tabLayout;
    final TabSwitchHandler tabSwitchHandler = new TabSwitchHandler();
    int tabSwitchCount;
    CommonLoadBean mainConfig;
    final List<String> tabKeys = new ArrayList<>();
    final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_main;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "main";
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_main);
        tabLayout = findViewById(R.id.tab_layout);
        ApiHelper.toSubscribe(ApiHelper.getRequest().mainConfig(), this::onMainConfig, Throwable::printStackTrace);
    }

    private void onMainConfig(MainConfigBean bean) {
        mainConfig = bean;
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (MainConfigBean.Tab tab : bean.tabs) {
            String route = TAB_ROUTES.get(tab.key);
            Object page = route == null ? null : ARouter.getInstance().build(route)
                    .withString("rurl", getPath()).withBoolean("inTab", true).navigation();
            // A tab whose module is not in this build has no registered route: it is left out.
            if (page instanceof Fragment) {
                tabKeys.add(tab.key);
                fragments.add((Fragment) page);
                tabs.add(new TabEntity(tab.title));
            }
        }
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        viewPager.setAdapter(new MainPagerAdapter(this));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        if (!tabs.isEmpty()) {
            tabLayout.setTabData(tabs);
        }
        tabLayout.setOnTabSelectListener(position -> viewPager.setCurrentItem(position, false));
        // A notification row names the page to open after the splash ("afterOpen"), by its tab key.
        int afterOpenIndex = tabKeys.indexOf(getIntent().getStringExtra("afterOpen"));
        if (afterOpenIndex >= 0) {
            viewPager.setCurrentItem(afterOpenIndex, false);
        }
        if (!MainProviderImpl.enabled) {
            return;
        }
        if (EmptyUtils.isNotEmpty(bean.lkSnList)) {
            NotificationService.startService(this, NotificationBean.builder.aNotificationBean()
                    .withTitle(getString(R.string.module_main_notification_title))
                    .withContent(getString(R.string.module_main_notification_content))
                    .withInfoList(bean.lkSnList).build());
        }
        if (EmptyUtils.isNotEmpty(bean.noviceGuideList)) {
            FunctionGuideDialog.newInstance(getPath(), bean.noviceGuideList.get(0))
                    .show(getSupportFragmentManager(), FunctionGuideDialog.class.getCanonicalName());
        } else {
            onGuideDismissed(false);
        }
    }

    @Override
    public void onGuideDismissed(boolean urlClicked) {
        if (mainConfig.noviceRedBag != null && "1".equals(mainConfig.noviceRedBag.canGet)) {
            NewcomerRedEnvelopeDialogActivity2.start(this, mainConfig.noviceRedBag, getPath());
        }
    }

    @Override
    public void onBackPressed() {
        CommonLoadBean.GlobalToStay toStay = mainConfig == null ? null : mainConfig.globalToStay;
        // The stay dialog shows only when both button texts are given.
        if (toStay == null || TextUtils.isEmpty(toStay.leftButton) || TextUtils.isEmpty(toStay.rightButton)) {
            super.onBackPressed();
            return;
        }
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.module_main_stay_background);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        background.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        MainToStayDialogActivity.start(this, getPath(), bytes.toByteArray(), toStay);
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected void onRxEvent(String type, Object event) {
        super.onRxEvent(type, event);
        if ("main_to_stay_dialog_click_leave".equals(type)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        tabSwitchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
