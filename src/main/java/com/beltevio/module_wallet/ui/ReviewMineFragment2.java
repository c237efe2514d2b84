/*
 * A second variant of the mine page with the same rows, plus a row that withdraws privacy consent
 * and a user-info block hidden while the cancel-account flag is set. Data flows the same way:
 * WalletPresenterImpl refreshes the index on applyStatusBar, and showWalletIndex saves the user
 * and fills avatar and nickname. The "sp_cancel_account" key is the same one ReviewMineFragment
 * writes, so a logout tap on either page hides the block here the next time views are built.
 */
package com.beltevio.module_wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.platform.ChannelManager;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.DoubleClickChecker;
import com.ralrobex.lib_common.util.FileCacheUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ThreadHelper;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.api.ApiUrls;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WalletContract;
import com.beltevio.module_wallet.presenter.WalletPresenterImpl;

import java.util.Arrays;
import java.util.List;

@Route(path = "/wallet/fragment_review_mine2")
public class ReviewMineFragment2 extends BaseFragment implements WalletContract.WalletView {

    private ImageView avatarView;
    private TextView nickView;
    private TextView cacheView;

    private TextView uidView;

    private WalletContract.WalletPresenter walletPresenter;

    /**
     * User-info block; it is hidden on init when the flag is "1" and again right after a logout
     * tap.
     */
    private LinearLayout contentLayout;

    @Override
    protected void initViews(View view) {
        contentLayout = view.findViewById(R.id.ll_user_info);
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView =  view.findViewById(R.id.tv_nick);

        // Any value other than the string "1", including the "" default, leaves the block visible.
        Object cancelAccount = SpHelper.get(getContext(), "sp_cancel_account", "");
        if ("1".equals(cancelAccount)) {
            contentLayout.setVisibility(View.GONE);
        }

        view.findViewById(R.id.ll_bind_wechat).setOnClickListener(v -> walletPresenter.thirdBind("weixin"));
        view.findViewById(R.id.ll_withdraw).setOnClickListener(v -> Router.openFullProgressDialog(getPath(), AppConfig.AdPlatform.AdSlot.SLOT_FLOW_MINE));
        view.findViewById(R.id.ll_settings).setOnClickListener(v -> Router.openSettings(getPath()));
        view.findViewById(R.id.ll_agreement).setOnClickListener(v -> Router.openWebView(ApiUrls.getAgreementUrl(), "", ""));
        view.findViewById(R.id.ll_privacy_policy).setOnClickListener(v -> Router.openWebView(ApiUrls.getPrivacyPolicyUrl(), "", ""));

        LinearLayout feedbackLl = view.findViewById(R.id.ll_feedback);
        //屏蔽掉华为商店的意见反馈入口
        if (("likechongdian".equals(AppConfig.AppInfo.locale) || "ceceliuliang".equals(AppConfig.AppInfo.locale) ) &&
                ChannelManager.getChannel().contains("huawei")) {
            feedbackLl.setVisibility(View.GONE);
        }
        feedbackLl.setOnClickListener(v -> Router.openWebView(ApiUrls.getFeedbackUrl(), "", ""));
        LinearLayout permissionsLl = view.findViewById(R.id.ll_permissions);
        if (permissionsLl != null) {
            // false is passed here where ReviewMineFragment passes true.
            permissionsLl.setOnClickListener(v -> ReviewPermissionsActivity.start(v.getContext(), false));
        }

        LinearLayout withdrawConsentLl = view.findViewById(R.id.ll_withdraw_consent);
        if (withdrawConsentLl != null) {
            withdrawConsentLl.setOnClickListener(v -> {
                // Clears the stored "sp_authorized_privacy" entry, then routes to the splash with
                // an empty first argument and false.
                SpHelper.remove(getContext(), "sp_authorized_privacy");
                Router.openSplashWithTransition("", false);
            });
        }

        cacheView = view.findViewById(R.id.tv_cache);
        view.findViewById(R.id.ll_cache).setOnClickListener(v -> {
            // Shows "0 KB" at once; memory cache clearing stays on the main thread and disk plus
            // file cache clearing goes to a background thread, since Glide requires clearDiskCache
            // off the main thread.
            String size = "0 KB";
            cacheView.setText(size);
            Glide.get(v.getContext()).clearMemory();
            ThreadHelper.runInBackground(() -> {
                Glide.get(v.getContext().getApplicationContext()).clearDiskCache();
                FileCacheUtils.clearAllCache(v.getContext().getApplicationContext());
            });
        });

        TextView versionView = view.findViewById(R.id.tv_version);
        versionView.setText(AppConfig.versionName);

        view.findViewById(R.id.ll_update).setOnClickListener(v -> {
            // When a run is reported for count 5 the UID label is revealed; the toast shows on
            // every tap.
            if (DoubleClickChecker.isContinuousClick(5, v)) {
                uidView.setVisibility(View.VISIBLE);
            }
            ToastUtil.showQuietMessage(getString(R.string.current_latest_version));
        });

        TextView logoutView = view.findViewById(R.id.tv_logout);
        // Unlike ReviewMineFragment, the logout label is never hidden by channel here.
        logoutView.setOnClickListener(v -> {
            Object cancelState = SpHelper.get(v.getContext(), "sp_cancel_account", "");
            // First tap: the stored "" gives logout_succeeded and writes "1"; later taps show
            // logged_off. Either way the block is hidden immediately.
            ToastUtil.showQuietMessage(getString("1".equals(cancelState) ? R.string.logged_off : R.string.logout_succeeded));
            SpHelper.put(v.getContext(), "sp_cancel_account", "1");
            contentLayout.setVisibility(View.GONE);
        });

        uidView = view.findViewById(R.id.tv_uid);
        // UID text is set once here and not refreshed by showWalletIndex.
        uidView.setText(String.format("UID：%1$s", ServiceLocator.getUserService().getUid()));
    }

    /**
     * Saves wallet.user as JSON via the user service, then loads the circle-cropped avatar with a
     * default placeholder and sets the nickname.
     */
    @Override
    public void showWalletIndex(WalletIndexBean wallet) {
        // 展示钱包界面，目前用户信息
        ServiceLocator.getUserService().saveUserInfo(new Gson().toJson(wallet.user));
        Glide.with(this).load(wallet.user.avatar).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_header_def)).into(avatarView);
        nickView.setText(wallet.user.nickname);
    }

    @Override
    public String getPath() {
        return "review_mine2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_fragment_review_mine2;
    }

    @Override
    protected List createPresenters() {
        // The field and the returned list hold the same instance, so direct calls from click
        // handlers and applyStatusBar reach the presenter the base fragment receives.
        walletPresenter = new WalletPresenterImpl();
        return Arrays.asList(walletPresenter);
    }

    @Override
    public void showWalletError(String msg) {
        ToastUtil.showQuietMessage(msg);
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        // Re-measures the cache directory and requests walletIndex1 each time; the answer comes
        // back through showWalletIndex or showWalletError.
        String cacheSize = FileCacheUtils.getCacheSize(getContext().getCacheDir());
        cacheView.setText(cacheSize);
        walletPresenter.refreshWalletIndex();
    }
}
