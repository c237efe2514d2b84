package com.dalsanex.module_wifi.ui.widget;

import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;
import com.ralrobex.lib_common.util.ToastUtil;

// 礼包视频回调: 奖励验证通过才领取
class OpenAdCallback implements RewardVideoListener {
    private boolean rewardVerified;
    final FloatBuoyRewardDialogActivity activity;

    OpenAdCallback(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        ToastUtil.showQuietMessage(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        rewardVerified = verified;
    }

    @Override
    public void onShow() {
        activity.loadingComplete();
    }

    @Override
    public void onSuccess() {
        if (!rewardVerified) {
            ToastUtil.showQuietMessage(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.resetView();
            return;
        }
        activity.loadingComplete();
        activity.presenter.receiveFloat();
    }
}
