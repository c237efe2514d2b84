package com.dalsanex.module_wifi.ui.widget;

import android.widget.LinearLayout;

import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;
import com.ralrobex.lib_common.util.ToastUtil;

// 加速视频回调: 奖励验证通过才算加速成功
class ConfirmVideoCallback implements RewardVideoListener {
    private boolean rewardVerified;
    final CountdownTipsDialog dialog;
    final LinearLayout confirmLayout;

    ConfirmVideoCallback(CountdownTipsDialog dialog, LinearLayout confirmLayout) {
        this.dialog = dialog;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public void onError() {
        confirmLayout.setClickable(true);
        ToastUtil.showQuietMessage(confirmLayout.getContext().getString(R.string.lib_common_reward_video_failed_tips));
    }

    @Override
    public void onRewardVerify(boolean verified) {
        rewardVerified = verified;
    }

    @Override
    public void onSuccess() {
        if (!rewardVerified) {
            confirmLayout.setClickable(true);
            ToastUtil.showQuietMessage(confirmLayout.getContext().getString(R.string.lib_common_reward_video_abort_tips));
            return;
        }
        if (dialog.listener != null) {
            dialog.listener.onCountdownResult(true);
        }
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
