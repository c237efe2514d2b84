package com.dalsanex.module_wifi.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.router.AdHelper;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.mvp.contract.WifiContract;
import com.dalsanex.module_wifi.mvp.presenter.WifiPresenterImpl;
import com.dalsanex.module_wifi.ui.widget.CountdownTipsDialog;
import com.dalsanex.module_wifi.ui.widget.DoubleRewardDialogActivity;
import com.dalsanex.module_wifi.ui.widget.FloatBuoyRewardDialogActivity;

import java.util.Collections;
import java.util.List;

/**
 * The wifi tab: balance, video reward, the banner reward with its countdown, random bubbles, the
 * floating gift and the speed-test and enhance entries.
 */
@Route(path = "/wifi/fragment_wifi")
public class WifiFragment extends BaseFragment implements WifiContract.WifiView, CountdownTipsDialog.CountdownListener {
    View videoRewardView;
    View bannerView;
    WifiContract.WifiPresenter presenter;
    private TextView coinView, bannerTextView;
    private TextView[] bubbleViews;
    private LoadWifiBean wifiBean;
    private long bannerDeadline;

    @Override
    public String getPath() {
        return "wifi_main";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_wifi;
    }

    @Override
    protected List createPresenters() {
        presenter = new WifiPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initViews(View view) {
        coinView = view.findViewById(R.id.tv_coin);
        videoRewardView = view.findViewById(R.id.ll_video_reward);
        bannerView = view.findViewById(R.id.fl_banner);
        bannerTextView = view.findViewById(R.id.tv_banner);
        bubbleViews = new TextView[]{view.findViewById(R.id.tv_bubble_1),
                view.findViewById(R.id.tv_bubble_2), view.findViewById(R.id.tv_bubble_3)};

        videoRewardView.setOnClickListener(v -> {
            if (wifiBean == null) {
                return;
            }
            videoRewardView.setClickable(false);
            AdHelper.getAdService().showRewardVideo(wifiBean.adSceneIdWifiVideo, getActivity(), new RewardVideoCallback(this));
        });
        bannerView.setOnClickListener(v -> clickBanner());
        for (TextView bubbleView : bubbleViews) {
            bubbleView.setOnClickListener(v -> presenter.getRandomBubble((String) v.getTag()));
        }
        view.findViewById(R.id.iv_buoy).setOnClickListener(v -> {
            if (wifiBean != null) {
                FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), wifiBean.adSceneIdWifiBuoyFlow, wifiBean.adSceneIdWifiBuoyVideo);
            }
        });
        view.findViewById(R.id.cv_speed).setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new SpeedEventParams(this));
            Router.openWifiTest(getPath());
        });
        view.findViewById(R.id.cv_enhance).setOnClickListener(v -> Router.openWifiEnhance(getPath()));
        view.findViewById(R.id.tv_usage_access).setOnClickListener(v -> openUsageAccess());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadWifi();
    }

    private void clickBanner() {
        if (wifiBean == null) {
            return;
        }
        ServiceLocator.getStatistics().report(new BannerStatusParams(this));
        if ((boolean) bannerView.getTag()) {
            presenter.receiveBanner(false);
            return;
        }
        long seconds = Math.max(1, (bannerDeadline - SystemClock.elapsedRealtime() + 999) / 1000);
        CountdownTipsDialog dialog = CountdownTipsDialog.newInstance(getPath(),
                !TextUtils.isEmpty(wifiBean.adSceneIdWifiBannerSpeed), wifiBean.adSceneIdWifiBannerSpeed, seconds);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), CountdownTipsDialog.class.getCanonicalName());
    }

    @Override
    public void onCountdownResult(boolean success) {
        // A watched speed-up video claims at once; a finished countdown just reloads the banner.
        if (success) {
            presenter.receiveBanner(true);
        } else {
            presenter.loadWifi();
        }
    }

    @Override
    public void showWifi(LoadWifiBean wifiBean) {
        this.wifiBean = wifiBean;
        showUser(wifiBean.user);
        boolean claimable = wifiBean.bannerCountdown <= 0;
        bannerView.setTag(claimable);
        bannerDeadline = SystemClock.elapsedRealtime() + wifiBean.bannerCountdown * 1000L;
        bannerTextView.setText(claimable ? getString(R.string.module_wifi_banner_claimable, wifiBean.bannerCoin)
                : getString(R.string.module_wifi_banner_countdown, wifiBean.bannerCountdown));
        ServiceLocator.getStatistics().report(claimable ? new BannerClaimableParams(this) : new BannerCountdownParams(this));
        for (int i = 0; i < bubbleViews.length; i++) {
            showBubble(bubbleViews[i], wifiBean.bubbles != null && i < wifiBean.bubbles.size() ? wifiBean.bubbles.get(i) : null);
        }
    }

    private void showBubble(TextView bubbleView, LoadWifiBean.RandomBubble bubble) {
        bubbleView.setVisibility(bubble == null ? View.INVISIBLE : View.VISIBLE);
        if (bubble != null) {
            bubbleView.setTag(bubble.index);
            bubbleView.setText("+" + bubble.coin);
        }
    }

    private void showUser(UserBean user) {
        if (user != null) {
            coinView.setText(String.valueOf(user.coin));
            ServiceLocator.getUserManager().saveUser(new Gson().toJson(user));
        }
    }

    @Override
    public void showBubble(GetRandomBubbleBean bubbleBean) {
        showUser(bubbleBean.user);
        for (TextView bubbleView : bubbleViews) {
            if (bubbleBean.index.equals(bubbleView.getTag())) {
                showBubble(bubbleView, bubbleBean.next);
            }
        }
        DoubleRewardDialogActivity.start(getContext(), getPath(), bubbleBean);
    }

    @Override
    public void showReward(GetPoolBubbleBean rewardBean) {
        ToastUtil.showQuietMessage(getString(R.string.module_wifi_reward_coin, rewardBean.coin));
        presenter.loadWifi();
    }

    @Override
    public void onLoadError(Throwable t) {
        ToastUtil.showQuietMessage(t.getMessage());
    }

    /**
     * Opens the usage-access settings with its guide over them: the app's own switch when the
     * system has that page, else the list, where the guide names the app.
     */
    private void openUsageAccess() {
        Context context = getContext();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            ToastUtil.showQuietMessage(getString(R.string.module_wifi_usage_access_granted));
            return;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        boolean ownPage = intent.resolveActivity(context.getPackageManager()) != null;
        if (!ownPage) {
            intent.setData(null);
        }
        startActivity(intent);
        if (ownPage) {
            UsageStateGuide2Activity.start(context);
        } else {
            UsageStateGuideActivity.start(context);
        }
    }
}
