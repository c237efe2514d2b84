/*
 * Builds a "mine" page that shows the user's avatar, nickname and UID and wires rows for WeChat
 * binding, withdrawal, settings, web documents, permissions, cache clearing, version check and
 * logout. A WalletPresenterImpl created in createPresenters feeds showWalletIndex, and
 * applyStatusBar refreshes both the cache size label and the wallet index. The logout row records
 * its state in the "sp_cancel_account" preference.
 */
package com.beltevio.module_wallet.ui;

import android.text.TextUtils;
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

@Route(path = "/wallet/fragment_review_mine")
public class ReviewMineFragment extends BaseFragment implements WalletContract.WalletView {

    private ImageView avatarView;
    private TextView nickView;
    private TextView cacheView;

    private TextView uidView;

    /**
     * Created in createPresenters and used by click handlers and applyStatusBar, so those rely on
     * createPresenters having run first.
     */
    private WalletContract.WalletPresenter walletPresenter;

    @Override
    protected void initViews(View view) {
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView =  view.findViewById(R.id.tv_nick);

        // After a successful bind the listener calls refreshWalletIndex, and the new data reaches
        // this view through showWalletIndex.
        view.findViewById(R.id.ll_bind_wechat).setOnClickListener(v -> walletPresenter.thirdBind("weixin"));
        view.findViewById(R.id.ll_withdraw).setOnClickListener(v -> Router.openFullProgressDialog(getPath(), AppConfig.AdPlatform.AdSlot.SLOT_FLOW_MINE));
        view.findViewById(R.id.ll_settings).setOnClickListener(v -> Router.openSettings(getPath()));
        view.findViewById(R.id.ll_agreement).setOnClickListener(v -> Router.openWebView(ApiUrls.getAgreementUrl(), "", ""));
        view.findViewById(R.id.ll_privacy_policy).setOnClickListener(v -> Router.openWebView(ApiUrls.getPrivacyPolicyUrl(), "", ""));

        LinearLayout feedbackLl = view.findViewById(R.id.ll_feedback);
        // The feedback row is hidden only for the two listed locales on a channel containing the
        // checked name; its click handler is attached either way.
        if (("likechongdian".equals(AppConfig.AppInfo.locale) || "ceceliuliang".equals(AppConfig.AppInfo.locale)) &&
                ChannelManager.getChannel().contains("huawei")) {
            feedbackLl.setVisibility(View.GONE);
        }
        feedbackLl.setOnClickListener(v -> Router.openWebView(ApiUrls.getFeedbackUrl(), "", ""));
        LinearLayout permissionsLl = view.findViewById(R.id.ll_permissions);
        if (permissionsLl != null) {
            permissionsLl.setOnClickListener(v -> ReviewPermissionsActivity.start(v.getContext(), true));
        }
        cacheView = view.findViewById(R.id.tv_cache);
        view.findViewById(R.id.ll_cache).setOnClickListener(v -> {
            // The label shows "0 KB" at once rather than being re-measured; memory cache is
            // cleared on the main thread and disk plus file cache on a background thread, since
            // Glide requires clearDiskCache off the main thread.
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
            // Repeated taps reveal the hidden UID label when the checker reports a run for count
            // 5; uidView is assigned later in initViews, before any click can arrive.
            if (DoubleClickChecker.isContinuousClick(5, v)) {
                uidView.setVisibility(View.VISIBLE);
            }
            ToastUtil.showQuietMessage(getString(R.string.current_latest_version));
        });

        TextView logoutView = view.findViewById(R.id.tv_logout);
        String channel = ChannelManager.getChannel();
        // A null or empty channel skips the check and leaves the label visible; INVISIBLE keeps
        // its space in the layout.
        if (!TextUtils.isEmpty(channel) && channel.contains("vivo") ) {
            logoutView.setVisibility(View.INVISIBLE);
        }
        logoutView.setOnClickListener(v -> {
            // Example: the first tap reads "" and shows logout_succeeded, then stores "1"; every
            // later tap reads "1" and shows logged_off.
            Object cancelAccount = SpHelper.get(v.getContext(), "sp_cancel_account", "");
            ToastUtil.showQuietMessage(getString("1".equals(cancelAccount) ? R.string.logged_off : R.string.logout_succeeded));
            SpHelper.put(v.getContext(), "sp_cancel_account", "1");
        });

        uidView = view.findViewById(R.id.tv_uid);
        // The UID is read once when views are built and is not updated by showWalletIndex.
        uidView.setText(String.format("UID：%1$s", ServiceLocator.getUserService().getUid()));
    }

    /**
     * Stores wallet.user as JSON with the user service, then fills the avatar and nickname from
     * the same object.
     */
    @Override
    public void showWalletIndex(WalletIndexBean wallet) {
        // 展示钱包界面，目前用户信息
        ServiceLocator.getUserService().saveUserInfo(new Gson().toJson(wallet.user));
        // circleCropTransform() supplies the request options applied to the avatar load.
        Glide.with(this).load(wallet.user.avatar).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_header_def)).into(avatarView);
        nickView.setText(wallet.user.nickname);
    }

    @Override
    public String getPath() {
        return "review_mine";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_fragment_review_mine;
    }

    @Override
    protected List createPresenters() {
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
        // Each call re-measures the cache directory and requests walletIndex1, whose answer
        // arrives in showWalletIndex or showWalletError.
        String cacheSize = FileCacheUtils.getCacheSize(getContext().getCacheDir());
        cacheView.setText(cacheSize);
        walletPresenter.refreshWalletIndex();
    }
}
