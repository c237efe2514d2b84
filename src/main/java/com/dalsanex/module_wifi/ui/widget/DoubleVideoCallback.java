package com.dalsanex.module_wifi.ui.widget;

import android.widget.TextView;

import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;
import com.ralrobex.lib_common.util.ToastUtil;

// 双倍视频回调: 奖励验证通过才领取双倍
class DoubleVideoCallback implements RewardVideoListener {
    private boolean rewardVerified;
    final DoubleRewardDialogActivity activity;
    final TextView doubleView;

    DoubleVideoCallback(DoubleRewardDialogActivity activity, TextView doubleView) {
        this.activity = activity;
        this.doubleView = doubleView;
    }

    @Override
    public void onError() {
        doubleView.setClickable(true);
        ToastUtil.showQuietMessage(activity.getString(R.string.lib_common_reward_video_failed_tips));
    }

    @Override
    public void onRewardVerify(boolean verified) {
        rewardVerified = verified;
    }

    @Override
    public void onSuccess() {
        doubleView.setClickable(true);
        if (!rewardVerified) {
            ToastUtil.showQuietMessage(activity.getString(R.string.lib_common_reward_video_abort_tips));
            return;
        }
        activity.presenter.getX2Bubble(activity.randomBubble.index);
    }
}
